/*
 * Describes one calendar day of appointment slots. HasSchoolAppointBean holds the school's
 * configured slots for a weekday type, each a SchoolAppoint. UserToSchoolAppoint records bookings
 * made by users. All four classes implement Parcelable, and each nested type is parcelled by the
 * enclosing one. The outer class writes the bean with writeParcelable and the booking list with
 * writeList. Its Parcel constructor must read them back in the same order, using class loaders.
 * SchoolAppoint also carries a select flag that is not part of the sample payload, and it is
 * parcelled along with the server fields.
 */
package cn.elbenex.litedu.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DateAppointment implements Parcelable {
    /**
     * A weekday label paired with to_date. The two are stored independently and never checked
     * against each other.
     */
    private String to_date_th_day;
    private String to_date;
    /**
     * May be null. writeParcelable then writes a null marker, and readParcelable gives null back.
     */
    private HasSchoolAppointBean has_school_appoint;
    private List<UserToSchoolAppoint> user_to_school_appoints;

    /**
     * to_date_th_day : 星期一
     * to_date : 2020-07-06
     * has_school_appoint : {"week_date_type":1,"school_appoints":[{"id":3,"school_id":34,"start_time":"11:00:00","end_time":"11:20:00","week_date_type":1},{"id":4,"school_id":34,"start_time":"12:30:00","end_time":"12:50:00","week_date_type":1},{"id":5,"school_id":34,"start_time":"12:50:00","end_time":"14:10:00","week_date_type":1}]}
     * user_to_school_appoints : [{"id":1,"school_id":34,"start_time":"11:00:00","end_time":"11:30:00","to_date":"2020-07-08","school_appoint_id":2,"user_id":1},{"id":2,"school_id":34,"start_time":"11:00:00","end_time":"11:30:00","to_date":"2020-07-08","school_appoint_id":2,"user_id":2}]
     */


    public String getTo_date_th_day() {
        return to_date_th_day;
    }

    public void setTo_date_th_day(String to_date_th_day) {
        this.to_date_th_day = to_date_th_day;
    }

    public String getTo_date() {
        return to_date;
    }

    public void setTo_date(String to_date) {
        this.to_date = to_date;
    }

    public HasSchoolAppointBean getHas_school_appoint() {
        return has_school_appoint;
    }

    public void setHas_school_appoint(HasSchoolAppointBean has_school_appoint) {
        this.has_school_appoint = has_school_appoint;
    }

    public List<UserToSchoolAppoint> getUser_to_school_appoints() {
        return user_to_school_appoints;
    }

    public void setUser_to_school_appoints(List<UserToSchoolAppoint> user_to_school_appoints) {
        this.user_to_school_appoints = user_to_school_appoints;
    }

    /**
     * Groups the school's slots for one week_date_type value. The type appears both here and on
     * each SchoolAppoint, and nothing keeps the two in step.
     */
    public static class HasSchoolAppointBean implements Parcelable {
        /**
         * week_date_type : 1
         * school_appoints : [{"id":3,"school_id":34,"start_time":"11:00:00","end_time":"11:20:00","week_date_type":1},{"id":4,"school_id":34,"start_time":"12:30:00","end_time":"12:50:00","week_date_type":1},{"id":5,"school_id":34,"start_time":"12:50:00","end_time":"14:10:00","week_date_type":1}]
         */


        private int week_date_type;
        private List<SchoolAppoint> school_appoints;

        public int getWeek_date_type() {
            return week_date_type;
        }

        public void setWeek_date_type(int week_date_type) {
            this.week_date_type = week_date_type;
        }

        public List<SchoolAppoint> getSchool_appoints() {
            return school_appoints;
        }

        public void setSchool_appoints(List<SchoolAppoint> school_appoints) {
            this.school_appoints = school_appoints;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.week_date_type);
            // writeTypedList writes only each element's contents, not its class name. So the
            // reader must supply SchoolAppoint.CREATOR to rebuild the items, as the constructor
            // below does.
            dest.writeTypedList(this.school_appoints);
        }

        public HasSchoolAppointBean() {
        }

        protected HasSchoolAppointBean(Parcel in) {
            this.week_date_type = in.readInt();
            // Must mirror the write order, an int followed by the typed list. createTypedArrayList
            // returns a fresh ArrayList.
            this.school_appoints = in.createTypedArrayList(SchoolAppoint.CREATOR);
        }

        public static final Creator<HasSchoolAppointBean> CREATOR = new Creator<HasSchoolAppointBean>() {
            @Override
            public HasSchoolAppointBean createFromParcel(Parcel source) {
                return new HasSchoolAppointBean(source);
            }

            @Override
            public HasSchoolAppointBean[] newArray(int size) {
                return new HasSchoolAppointBean[size];
            }
        };

        /**
         * One school-defined time slot. Times are kept as strings such as "11:00:00" and are never
         * parsed here.
         */
        public static class SchoolAppoint implements Parcelable {
            /**
             * A flag for selection state that is absent from the sample JSON. It defaults to false
             * and is parcelled as the last byte.
             */
            private boolean select;
            /**
             * id : 3
             * school_id : 34
             * start_time : 11:00:00
             * end_time : 11:20:00
             * week_date_type : 1
             */

            private int id;
            private int school_id;
            private String start_time;
            private String end_time;
            private int week_date_type;

            /**
             * Fills only id, start_time, end_time and select; school_id and week_date_type stay 0.
             * For example, new SchoolAppoint(3, "11:00:00", "11:20:00", true) has school_id 0.
             */
            public SchoolAppoint(int id, String start_time, String end_time, boolean select) {
                this.id = id;
                this.start_time = start_time;
                this.end_time = end_time;
                this.select = select;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getSchool_id() {
                return school_id;
            }

            public void setSchool_id(int school_id) {
                this.school_id = school_id;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public int getWeek_date_type() {
                return week_date_type;
            }

            public void setWeek_date_type(int week_date_type) {
                this.week_date_type = week_date_type;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.id);
                dest.writeInt(this.school_id);
                dest.writeString(this.start_time);
                dest.writeString(this.end_time);
                dest.writeInt(this.week_date_type);
                // select travels last, as a 1 or 0 byte. The Parcel constructor reads it last and
                // treats any nonzero byte as true.
                dest.writeByte(this.select ? (byte) 1 : (byte) 0);
            }

            public SchoolAppoint() {
            }

            /**
             * Reads two ints, two strings, an int and a byte, the same sequence writeToParcel
             * uses.
             */
            protected SchoolAppoint(Parcel in) {
                this.id = in.readInt();
                this.school_id = in.readInt();
                this.start_time = in.readString();
                this.end_time = in.readString();
                this.week_date_type = in.readInt();
                this.select = in.readByte() != 0;
            }

            public static final Creator<SchoolAppoint> CREATOR = new Creator<SchoolAppoint>() {
                @Override
                public SchoolAppoint createFromParcel(Parcel source) {
                    return new SchoolAppoint(source);
                }

                @Override
                public SchoolAppoint[] newArray(int size) {
                    return new SchoolAppoint[size];
                }
            };
        }
    }

    /**
     * One booking a user holds against a school slot. It carries its own to_date and times, and
     * nothing here compares them with the enclosing day or with the school's slot list.
     */
    public static class UserToSchoolAppoint implements Parcelable {
        private int id;
        private int school_id;
        private String start_time;
        private String end_time;
        private String to_date;
        private int school_appoint_id;
        private int user_id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getSchool_id() {
            return school_id;
        }

        public void setSchool_id(int school_id) {
            this.school_id = school_id;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getTo_date() {
            return to_date;
        }

        public void setTo_date(String to_date) {
            this.to_date = to_date;
        }

        public int getSchool_appoint_id() {
            return school_appoint_id;
        }

        public void setSchool_appoint_id(int school_appoint_id) {
            this.school_appoint_id = school_appoint_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order is int, int, string, string, string, int, int. The Parcel constructor
            // below must read the same sequence.
            dest.writeInt(this.id);
            dest.writeInt(this.school_id);
            dest.writeString(this.start_time);
            dest.writeString(this.end_time);
            dest.writeString(this.to_date);
            dest.writeInt(this.school_appoint_id);
            dest.writeInt(this.user_id);
        }

        public UserToSchoolAppoint() {
        }

        protected UserToSchoolAppoint(Parcel in) {
            this.id = in.readInt();
            this.school_id = in.readInt();
            this.start_time = in.readString();
            this.end_time = in.readString();
            this.to_date = in.readString();
            this.school_appoint_id = in.readInt();
            this.user_id = in.readInt();
        }

        public static final Creator<UserToSchoolAppoint> CREATOR = new Creator<UserToSchoolAppoint>() {
            @Override
            public UserToSchoolAppoint createFromParcel(Parcel source) {
                return new UserToSchoolAppoint(source);
            }

            @Override
            public UserToSchoolAppoint[] newArray(int size) {
                return new UserToSchoolAppoint[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.to_date_th_day);
        dest.writeString(this.to_date);
        // writeParcelable stores the class name before the contents. That is why the reader must
        // pass a class loader that can find HasSchoolAppointBean.
        dest.writeParcelable(this.has_school_appoint, flags);
        // writeList tags each element with its type, so the reader needs a loader that can load
        // UserToSchoolAppoint. A list written as null arrives as an empty list rather than null.
        dest.writeList(this.user_to_school_appoints);
    }

    public DateAppointment() {
    }

    protected DateAppointment(Parcel in) {
        this.to_date_th_day = in.readString();
        this.to_date = in.readString();
        this.has_school_appoint = in.readParcelable(HasSchoolAppointBean.class.getClassLoader());
        // readList appends into the list it is given rather than creating one. A fresh ArrayList
        // has to exist before the call.
        this.user_to_school_appoints = new ArrayList<UserToSchoolAppoint>();
        in.readList(this.user_to_school_appoints, UserToSchoolAppoint.class.getClassLoader());
    }

    /**
     * Android looks up this field by the name CREATOR to rebuild a DateAppointment from a Parcel.
     */
    public static final Creator<DateAppointment> CREATOR = new Creator<DateAppointment>() {
        @Override
        public DateAppointment createFromParcel(Parcel source) {
            return new DateAppointment(source);
        }

        @Override
        public DateAppointment[] newArray(int size) {
            return new DateAppointment[size];
        }
    };
}
