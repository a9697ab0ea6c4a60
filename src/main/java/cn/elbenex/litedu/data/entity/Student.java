/*
 * Describes one student with nested SchoolBean and PivotBean objects, and flattens the whole tree
 * into a Parcel. writeToParcel writes the scalar fields in a fixed sequence and hands school and
 * pivot to writeParcelable, so each nested class writes its own fields and is rebuilt through its
 * own CREATOR. The protected Parcel constructor reads everything back in that same sequence. The
 * three public constructors build partial students locally and leave the rest null or 0. select is
 * parceled too, so a selection is kept when a student is passed between screens.
 */
package cn.elbenex.litedu.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A child or student; Parcelable for Intent extras. A list of them put as a Serializable extra is
 * still parceled as a list of Parcelables.
 */
public class Student implements Parcelable {
    private int id;
    private String name;
    private String logo;
    private String student_no;
    private int school_id;
    private SchoolBean school;
    private String first_letter;
    /**
     * A primitive int, so an unset sex reads as 0.
     */
    private int sex;//1 男
    private String weight;
    private String height;
    private String soles;
    private String attention_matters;
    /**
     * Has a getter but no setter; only the Parcel constructor or direct field filling sets it.
     */
    private PivotBean pivot;
    /**
     * UI selection flag; read both as the field and through isSelect/setSelect.
     */
    public boolean select;

    /**
     * Leaves every field at its default: null strings and objects, 0 ints, select false.
     */
    public Student() {
    }

    /**
     * Sets only name and logo; id stays 0 and school stays null.
     */
    public Student(String name, String logo) {
        this.name = name;
        this.logo = logo;
    }

    /**
     * Same as the two-argument constructor but also attaches a SchoolBean; the reference is
     * stored, not copied.
     */
    public Student(String name, String logo, SchoolBean school) {
        this.name = name;
        this.logo = logo;
        this.school = school;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getStudent_no() {
        return student_no;
    }

    public int getSchool_id() {
        return school_id;
    }

    public SchoolBean getSchool() {
        return school;
    }

    public void setSchool(SchoolBean school) {
        this.school = school;
    }

    public String getFirst_letter() {
        return first_letter;
    }

    public int getSex() {
        return sex;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getSoles() {
        return soles;
    }

    public void setSoles(String soles) {
        this.soles = soles;
    }

    public String getAttention_matters() {
        return attention_matters;
    }

    public void setAttention_matters(String attention_matters) {
        this.attention_matters = attention_matters;
    }

    public PivotBean getPivot() {
        return pivot;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Nested school that holds only a name. It implements Parcelable because Student writes it
     * with writeParcelable.
     */
    public static class SchoolBean implements Parcelable {
        private String name;

        public SchoolBean() {
        }

        public SchoolBean(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
        }

        /**
         * Reads the single name string written by writeToParcel.
         */
        protected SchoolBean(Parcel in) {
            this.name = in.readString();
        }

        public static final Creator<SchoolBean> CREATOR = new Creator<SchoolBean>() {
            @Override
            public SchoolBean createFromParcel(Parcel source) {
                return new SchoolBean(source);
            }

            @Override
            public SchoolBean[] newArray(int size) {
                return new SchoolBean[size];
            }
        };
    }

    /**
     * Holds relation_name. Unlike SchoolBean, its only constructor is the protected Parcel one, so
     * it is normally built by CREATOR.
     */
    public static class PivotBean implements Parcelable {
        private String relation_name;

        public String getRelation_name() {
            return relation_name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.relation_name);
        }

        protected PivotBean(Parcel in) {
            this.relation_name = in.readString();
        }

        public static final Creator<PivotBean> CREATOR = new Creator<PivotBean>() {
            @Override
            public PivotBean createFromParcel(Parcel source) {
                return new PivotBean(source);
            }

            @Override
            public PivotBean[] newArray(int size) {
                return new PivotBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        // Returns 0 since neither this class nor its nested beans write file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.logo);
        dest.writeString(this.student_no);
        dest.writeInt(this.school_id);
        // writeParcelable records the class name before the fields, or a null marker when school
        // is null, so a missing school comes back as null.
        dest.writeParcelable(this.school, flags);
        dest.writeString(this.first_letter);
        dest.writeInt(this.sex);
        dest.writeString(this.weight);
        dest.writeString(this.height);
        dest.writeString(this.soles);
        dest.writeString(this.attention_matters);
        // Null handling matches school: a null pivot comes back null.
        dest.writeParcelable(this.pivot, flags);
        // Stored as a byte, 1 for true and 0 for false, because Parcel has a boolean write only on
        // newer API levels.
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
    }

    protected Student(Parcel in) {
        // Reads in exactly the order writeToParcel wrote. Shifting one line misreads every later
        // field, including the nested objects.
        this.id = in.readInt();
        this.name = in.readString();
        this.logo = in.readString();
        this.student_no = in.readString();
        this.school_id = in.readInt();
        // The class loader lets readParcelable find SchoolBean's CREATOR from the class name
        // written with it.
        this.school = in.readParcelable(SchoolBean.class.getClassLoader());
        this.first_letter = in.readString();
        this.sex = in.readInt();
        this.weight = in.readString();
        this.height = in.readString();
        this.soles = in.readString();
        this.attention_matters = in.readString();
        this.pivot = in.readParcelable(PivotBean.class.getClassLoader());
        // Any nonzero byte reads as true.
        this.select = in.readByte() != 0;
    }

    /**
     * Also used when a list of Students is read back, one element at a time.
     */
    public static final Creator<Student> CREATOR = new Creator<Student>() {
        @Override
        public Student createFromParcel(Parcel source) {
            return new Student(source);
        }

        @Override
        public Student[] newArray(int size) {
            return new Student[size];
        }
    };
}
