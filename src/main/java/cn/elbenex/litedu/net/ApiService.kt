/*
 * Declares the HTTP endpoints the app calls through Retrofit. They cover sign-in and code flows,
 * shared topics with likes and comments, news, announcements, student records, attendance,
 * schedules, evaluations, leave requests and file uploads. The caller fills a map or a typed body
 * object, and Retrofit builds the request from each method's annotations. For the
 * Observable-returning methods, the request is made when the Observable is subscribed; most of
 * them decode into BaseEntity. Paths that begin with a slash resolve against the host of the
 * configured base URL and drop any path it carries. The interface holds no state, so callers must
 * keep any ordering, such as obtaining a code before checking it.
 */
package cn.elbenex.litedu.net

import cn.elbenex.baselibrary.data.entity.BaseEntity
import cn.elbenex.litedu.data.entity.AfterSchoolFeedback
import cn.elbenex.litedu.data.entity.AfterSchoolFeedbackBody
import cn.elbenex.litedu.data.entity.Announce
import cn.elbenex.litedu.data.entity.Appointment
import cn.elbenex.litedu.data.entity.AskForLeave
import cn.elbenex.litedu.data.entity.Attendance
import cn.elbenex.litedu.data.entity.ClassSchedule
import cn.elbenex.litedu.data.entity.ClassScheduleContainer
import cn.elbenex.litedu.data.entity.ColorDraw
import cn.elbenex.litedu.data.entity.CommentDetail
import cn.elbenex.litedu.data.entity.CommentSubmitBody
import cn.elbenex.litedu.data.entity.DateAppointment
import cn.elbenex.litedu.data.entity.DraftBox
import cn.elbenex.litedu.data.entity.FriendRelationContainer
import cn.elbenex.litedu.data.entity.HomeNotice
import cn.elbenex.litedu.data.entity.LessonMsg
import cn.elbenex.litedu.data.entity.LessonPlan
import cn.elbenex.litedu.data.entity.LessonRemark
import cn.elbenex.litedu.data.entity.News
import cn.elbenex.litedu.data.entity.Notice
import cn.elbenex.litedu.data.entity.NoticeForTeacher
import cn.elbenex.litedu.data.entity.OverseeApply
import cn.elbenex.litedu.data.entity.PhoneKey
import cn.elbenex.litedu.data.entity.PickupAppointment
import cn.elbenex.litedu.data.entity.PublishNews
import cn.elbenex.litedu.data.entity.QiNiuMsg
import cn.elbenex.litedu.data.entity.RegisterInfo
import cn.elbenex.litedu.data.entity.School
import cn.elbenex.litedu.data.entity.SchoolEvaluateTask
import cn.elbenex.litedu.data.entity.SelectClass
import cn.elbenex.litedu.data.entity.SemesterContainer
import cn.elbenex.litedu.data.entity.Share
import cn.elbenex.litedu.data.entity.ShareBody
import cn.elbenex.litedu.data.entity.ShareComment
import cn.elbenex.litedu.data.entity.ShareCommentsComment
import cn.elbenex.litedu.data.entity.ShareLikeUser
import cn.elbenex.litedu.data.entity.SignCancelAskForLeave
import cn.elbenex.litedu.data.entity.StudengCourseQuestion
import cn.elbenex.litedu.data.entity.Student
import cn.elbenex.litedu.data.entity.StudentCourse
import cn.elbenex.litedu.data.entity.StudentFile
import cn.elbenex.litedu.data.entity.StudentPerformance
import cn.elbenex.litedu.data.entity.StudentPerformanceContainer
import cn.elbenex.litedu.data.entity.Teacher
import cn.elbenex.litedu.data.entity.TeacherOrSraffComment
import cn.elbenex.litedu.data.entity.UpdateStudentMsg
import cn.elbenex.litedu.data.entity.UploadTokenBean
import cn.elbenex.litedu.data.entity.User
import cn.elbenex.litedu.data.response.StudentFeedbackResponse
import cn.elbenex.litedu.data.response.StudentSignInListResponse
import cn.elbenex.litedu.widgets.banner.BannerData

import io.reactivex.Observable

import kotlin.jvm.JvmSuppressWildcards

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ApiService {

    @Multipart
    @POST
    @JvmSuppressWildcards
    fun UploadFile(@Url url: String, @PartMap map: Map<String, RequestBody>, @Part file: MultipartBody.Part): Observable<ResponseBody>

    //ColorDraw
    @POST
    @JvmSuppressWildcards
    fun newDrawings(@Url url: String, @Body map: Map<String, Any>): Observable<BaseEntity<ColorDraw>>

    /**
     * Each map entry becomes a query parameter on the caller's url, turned into text by the
     * converter or by toString. A null key or value makes Retrofit throw before anything is sent.
     * The result arrives as BaseEntity<String>, so any structure inside it must be parsed by the
     * caller.
     */
    @GET
    @JvmSuppressWildcards
    fun getDrawinglist(@Url url: String, @QueryMap map: Map<String, Any>): Observable<BaseEntity<String>>

    /**
     * Only this create call takes a typed AfterSchoolFeedbackBody, which the configured converter
     * serializes. Its companions deleteAfterSchoolFeedback and getAfterSchoolFeedbackList, near
     * the end, take plain maps.
     */
    @POST("/api/frontend/studentAfterTeachFeedback/store")
    @JvmSuppressWildcards
    fun newAfterSchoolFeedback(@Body body: AfterSchoolFeedbackBody): Observable<BaseEntity<String>>

    /**
     *[新建请假申请]
     */
    @POST("/api/frontend/studentAskForLeaveApply/store")
    @JvmSuppressWildcards
    fun newAskForLeave(@Body map: Map<String, Any>): Observable<BaseEntity<String>>

    /**
     *[删除请假申请]
     */
    @POST("/api/frontend/studentAskForLeaveApply/delete")
    @JvmSuppressWildcards
    fun cancelAskForLeave(@Body map: Map<String, Any>): Observable<BaseEntity<String>>

    /**
     * Sends profile fields as an untyped map and gets back only a String. patchGuardianUserprofile
     * below updates the profile with PATCH and the new:1 header, and returns the updated
     * User.UserBean instead.
     */
    @POST("/api/frontend/auth/update")
    @JvmSuppressWildcards
    fun updateUserMsg(@Body map: Map<String, Any>): Observable<BaseEntity<String>>

    //FORGET_PWD_CODE
    @POST("/api/frontend/auth/obtainUpdatePasswordCode")
    @JvmSuppressWildcards
    fun getForgetPwdCode(@Body map: Map<String, Any>): Observable<BaseEntity<String>>

    /**
     * Returns a PhoneKey rather than a String, as checkUpdatePhoneCode does for the phone-change
     * group. None of these signatures links the obtain, check and update calls. Any order between
     * them, and the reuse of the returned key, is up to the caller.
     */
    @POST("/api/frontend/auth/checkUpdatePasswordCode")
    @JvmSuppressWildcards
    fun verifyCode(@Body map: Map<String, Any>): Observable<BaseEntity<PhoneKey>>

    //CHANGE_PWD
    @POST("/api/frontend/auth/updatePassword")
    @JvmSuppressWildcards
    fun changePwd(@Body map: Map<String, Any>): Observable<BaseEntity<String>>

    //GET_OLD_PHONE_CODE
    @POST("/api/frontend/auth/obtainUpdatePhoneCode")
    @JvmSuppressWildcards
    fun getOldPhoneCode(@Body map: Map<String, Any>): Observable<BaseEntity<String>>

    //CHECK_UPDATE_PHONE_CODE
    @POST("/api/frontend/auth/checkUpdatePhoneCode")
    @JvmSuppressWildcards
    fun checkUpdatePhoneCode(@Body map: Map<String, Any>): Observable<BaseEntity<PhoneKey>>

    //GET_NEW_PHONE_CODE
    @POST("/api/frontend/auth/obtainNewPhoneCode")
    @JvmSuppressWildcards
    fun getNewPhoneCode(@Body map: Map<String, Any>): Observable<BaseEntity<String>>

    //CHANGE_PHONE
    @POST("/api/frontend/auth/updatePhone")
    @JvmSuppressWildcards
    fun changePhone(@Body map: Map<String, Any>): Observable<BaseEntity<String>>

    //QINIUTOKEN
    @GET("/api/common/upload/token")
    @JvmSuppressWildcards
    fun getQiniuToken(@QueryMap map: Map<String, Any?>): Observable<BaseEntity<QiNiuMsg>>

    //uploadImgOrMovie
    @POST("/api/frontend/draft/store")
    @JvmSuppressWildcards
    fun uploadImgOrMovie(@Body map: Map<String, Any?>): Observable<BaseEntity<String>>

    //deleteDrafts
    @POST("/api/frontend/draft/delete")
    @JvmSuppressWildcards
    fun deleteDrafts(@Body map: Map<String, Any?>): Observable<BaseEntity<String>>

    //getShareList
    @POST("/api/frontend/shareTopic/index")
    @JvmSuppressWildcards
    fun getShareList(@Body map: Map<String, Any?>): Observable<BaseEntity<List<Share>>>

    /**
     * Fetches one topic with POST, so its identifying fields go in the body, not the URL. It
     * shares the shareTopic prefix with getShareList, which returns a list of the same Share type.
     */
    @POST("/api/frontend/shareTopic/show")
    @JvmSuppressWildcards
    fun getShareDetail(@Body map: Map<String, Any?>): Observable<BaseEntity<Share>>

    /**
     * Creates a topic from a typed ShareBody. The neighbouring share calls take maps instead, so
     * their field names are checked only by the server.
     */
    @POST("/api/frontend/shareTopic/store")
    @JvmSuppressWildcards
    fun newShare(@Body body: ShareBody): Observable<BaseEntity<String>>

    //获取首页列表
    @GET("/api/frontend/litNews/index")
    @JvmSuppressWildcards
    fun getNews(@QueryMap map: Map<String, Any>): Observable<BaseEntity<MutableList<News>>>

    //获取消息详情
    @GET("/api/frontend/litNews/show")
    @JvmSuppressWildcards
    fun getNewsDetail(@QueryMap map: Map<String, Any>): Observable<BaseEntity<News>>

    /**
     * Posts to the litNews view-storing path. The two litNews reads above are GETs whose map
     * entries go into the query string, while this call sends its map as the body.
     */
    @POST("/api/frontend/litNews/storeLitNewsView")
    @JvmSuppressWildcards
    fun collect(@Body map: Map<String, Any>): Observable<BaseEntity<String>>

    /**
     * Returns the users attached to a topic as ShareLikeUser items. shareLike and shareCancelLike
     * below write through the separate giveLike paths and take maps that allow no null values.
     */
    @POST("/api/frontend/shareTopic/giveLikes")
    @JvmSuppressWildcards
    fun getShareLikes(@Body map: Map<String, Any?>): Observable<BaseEntity<List<ShareLikeUser>>>

    //点赞
    @POST("/api/frontend/giveLike/store")
    @JvmSuppressWildcards
    fun shareLike(@Body map: Map<String, Any>): Observable<BaseEntity<String>>

    //取消点赞
    @POST("/api/frontend/giveLike/delete")
    @JvmSuppressWildcards
    fun shareCancelLike(@Body map: Map<String, Any>): Observable<BaseEntity<String>>

    /**
     * Loads the top-level comments of a topic. Replies to a single comment come from
     * getShareCommentsComment below, and new ones are written with comment and commentReply.
     */
    @POST("/api/frontend/shareTopic/comments")
    @JvmSuppressWildcards
    fun getShareComments(@Body map: Map<String, Any>): Observable<BaseEntity<List<ShareComment>>>

    //评论
    @POST("/api/frontend/comment/store")
    @JvmSuppressWildcards
    fun comment(@Body map: Map<String, Any>): Observable<BaseEntity<String>>

    /**
     * Loads the replies under one comment as ShareCommentsComment items, separate from the
     * topic-level list above.
     */
    @POST("/api/frontend/comment/replies")
    @JvmSuppressWildcards
    fun getShareCommentsComment(@Body map: Map<String, Any>): Observable<BaseEntity<List<ShareCommentsComment>>>

    //删除
    @POST("/api/frontend/comment/delete")
    @JvmSuppressWildcards
    fun deleteComment(@Body map: Map<String, Any>): Observable<BaseEntity<String>>

    //删除新闻
    @POST("/api/frontend/teacherSendMessage/delete")
    @JvmSuppressWildcards
    fun deleteNewsItem(@Body map: Map<String, Any>): Observable<BaseEntity<String>>

    //回复
    @POST("/api/frontend/reply/store")
    @JvmSuppressWildcards
    fun commentReply(@Body map: Map<String, Any>): Observable<BaseEntity<String>>

    @Multipart
    @POST
    fun detectFace(
            @Url url: String,
            @Part("key") api_key: RequestBody,
            @Part("OSSAccessKeyId") api_secret: RequestBody,
            @Part("policy") policy: RequestBody,
            @Part("signature") signature: RequestBody,
            @Part("success_action_status") success_action_status: RequestBody,
            @Part part: MultipartBody.Part): Call<String>

    @GET("/api/frontend/user_student_relation/")
    @Headers("new:1")
    @JvmSuppressWildcards
    fun getInviteRelation(@QueryMap map: Map<String, Any?>): Observable<BaseEntity<String>>

    /**
     * Creates an invitation from the body map. The id that guardianInvitation and
     * deleteGuardianInvitation put into their paths comes from outside this interface.
     */
    @POST("/api/frontend/guardian_invitation/")
    @Headers("new:1")
    @JvmSuppressWildcards
    fun postInviteRelation(@Body map: Map<String, Any?>): Observable<BaseEntity<String>>

    @PATCH("/api/frontend/guardian_invitation/{id}")
    @Headers("new:1")
    @JvmSuppressWildcards
    fun guardianInvitation(@Path("id") id: String): Observable<BaseEntity<String>>

    /**
     * The DELETE form of the invitation path ends in a slash, unlike the PATCH above.
     */
    @DELETE("/api/frontend/guardian_invitation/{id}/")
    @Headers("new:1")
    @JvmSuppressWildcards
    fun deleteGuardianInvitation(@Path("id") id: String): Observable<BaseEntity<String>>

    /**
     * Decodes into FriendRelationContainer. Entries can be removed one at a time with
     * deleteUserStudentRelation, using an id from this result.
     */
    @GET("/api/frontend/user_student_relation")
    @Headers("new:1")
    @JvmSuppressWildcards
    fun getUserStudentRelation(@QueryMap map: Map<String, Any?>): Observable<BaseEntity<FriendRelationContainer>>

    /**
     * Removes one relation by its encoded id. The response body is only a String.
     */
    @DELETE("/api/frontend/user_student_relation/{id}/")
    @Headers("new:1")
    @JvmSuppressWildcards
    fun deleteUserStudentRelation(@Path("id") id: String): Observable<BaseEntity<String>>

    /**
     * Uses the older path style: no new:1 header and no trailing slash, unlike the relation calls
     * above.
     */
    @POST("/api/frontend/user/switchDefaultStudent")
    @JvmSuppressWildcards
    fun switchDefaultStudent(@Body map: Map<String, Any?>): Observable<BaseEntity<String>>

    /**
     *[自动评价任务的确认自动评价接口]
     */
    @POST("/api/frontend/guardianSchoolEvaluateTask/confirm")
    @JvmSuppressWildcards
    fun comment(@Body map: CommentSubmitBody): Observable<BaseEntity<String>>

    /**
     *[获取学生评价]
     */
    @GET("/api/frontend/student_evaluation/")
    @Headers("new:1")
    @JvmSuppressWildcards
    fun getStudentEvaluation(@QueryMap map: Map<String, Any?>): Observable<BaseEntity<String>>

    /**
     *[获取自动评价任务的评价人列表]
     */
    @GET("/api/frontend/guardianSchoolEvaluateTask/peopleIndex")
    @JvmSuppressWildcards
    fun getPeopleList(@QueryMap map: Map<String, Any?>): Observable<BaseEntity<List<TeacherOrSraffComment>>>

    /**
     *[自动评价的评价]
     */
    @GET("/api/frontend/guardianSchoolEvaluateTask/show")
    @JvmSuppressWildcards
    fun getCommentDetail(@QueryMap map: Map<String, Any?>): Observable<BaseEntity<CommentDetail>>

    /**
     * Takes the same kind of query map and returns the same CommentDetail type as
     * getCommentDetail, but reaches the typeShow path. Which variant is used depends only on the
     * caller.
     */
    @GET("/api/frontend/guardianSchoolEvaluateTask/typeShow")
    @JvmSuppressWildcards
    fun getCommentDetailEvOrFo(@QueryMap map: Map<String, Any?>): Observable<BaseEntity<CommentDetail>>

    /**
     *[提交学生评价]
     */
    @POST("/api/frontend/studentManifest/evaluate")
    @JvmSuppressWildcards
    fun confirmClassroomPerformance(@Body map: StudentPerformance): Observable<BaseEntity<String>>

    /**
     *[获取学生评价列表]
     */
    @POST("/api/frontend/schoolCourseSchedule/studentManifests/")
    @Headers("new:1")
    @JvmSuppressWildcards
    fun getClassroomPerformanceList(@Body map: Map<String, Any?>): Observable<BaseEntity<MutableList<StudentPerformance>>>

    /**
     * Uses the same GET path and header as getStudentEvaluation, but decodes into
     * StudentPerformanceContainer instead of String. The POST getClassroomPerformanceList above
     * returns a bare list from a different path.
     */
    @GET("/api/frontend/student_evaluation/")
    @Headers("new:1")
    @JvmSuppressWildcards
    fun getClassroomPerformanceListNew(@QueryMap map: Map<String, Any?>): Observable<BaseEntity<StudentPerformanceContainer>>


    /**
     *[获取老师栏目]
     */
    @GET("/api/frontend/teacher/teacherOfficialStatements")
    @JvmSuppressWildcards
    fun getAnnounce(@QueryMap map: Map<String, Any?>): Observable<BaseEntity<MutableList<Announce>>>

    /**
     *[获取家长栏目]
     */
    @GET("/api/frontend/guardian/myGuardianOfficialStatements")
    @JvmSuppressWildcards
    fun getAnnounceFofParent(@QueryMap map: Map<String, Any?>): Observable<BaseEntity<MutableList<Announce>>>

    /**
     *[设置老师状态为已读]
     */
    @POST("/api/frontend/teacherOfficialStatement/read")
    @JvmSuppressWildcards
    fun readForTeacher(@Body map: Map<String, Any>): Observable<BaseEntity<String>>

    /**
     *[设置家长状态为已读]
     */
    @POST("/api/frontend/guardianOfficialStatement/read")
    @JvmSuppressWildcards
    fun readForParent(@Body map: Map<String, Any>): Observable<BaseEntity<String>>

    /**
     *[获取教师协同栏目]
     */
    @POST("/api/frontend/teacher/teacherSendMessages")
    @JvmSuppressWildcards
    fun getMyPublishNews(@Body map: Map<String, Any?>): Observable<BaseEntity<MutableList<PublishNews>>>

    /**
     * Creates an item from the same PublishNews type that getMyPublishNews returns. Removing one
     * goes through deleteNewsItem, which posts a map to the teacherSendMessage delete path.
     */
    @POST("/api/frontend/teacherSendMessage/store")
    @JvmSuppressWildcards
    fun newPublishNews(@Body body: PublishNews): Observable<BaseEntity<String>>

    /**
     *[获取督导申请列表]
     */
    @POST("/api/frontend/student/regulatoryList")
    @JvmSuppressWildcards
    fun getOverseeApplyList(@Body map: Map<String, Any?>): Observable<BaseEntity<MutableList<OverseeApply>>>

    /**
     * Returns Appointment items from a POST under the teacher path, separate from the
     * DateAppointment calls further down.
     */
    @POST("/api/frontend/teacher/parentArriveList")
    @JvmSuppressWildcards
    fun getParentAppointList(@Body map: Map<String, Any?>): Observable<BaseEntity<List<Appointment>>>

    /**
     *[获取签名列表]
     */

    @GET("/api/frontend/classTeam/studentSigns")
    @JvmSuppressWildcards
    fun getSignList(@QueryMap map: Map<String, Any?>): Observable<BaseEntity<StudentSignInListResponse>>

    /**
     *[学生更新学生信息]
     */
    @POST("/api/frontend/student/update")
    @JvmSuppressWildcards
    fun updataStudentMsg(@Body body: UpdateStudentMsg): Observable<BaseEntity<String>>

    /**
     *[更新学生身体数据]
     */
    @POST("/api/frontend/student/updateStudentBodyData")
    @JvmSuppressWildcards
    fun updateStudentBodyData(@Body map: Map<String, Any?>): Observable<BaseEntity<String>>

    /**
     *[login]
     */
    @POST("/api/frontend/auth/login/")
    @Headers("new:1")
    @JvmSuppressWildcards
    fun login(@Body map: Map<String, Any>): Observable<BaseEntity<User>>

    /**
     *[register]
     */
    @POST("/api/frontend/auth/register/")
    @Headers("new:1")
    @JvmSuppressWildcards
    fun register(@Body map: Map<String, Any>): Observable<BaseEntity<User>>

    /**
     *[sms-login]
     */
    @POST("/api/frontend/auth/smsLogin/")
    @Headers("new:1")
    @JvmSuppressWildcards
    fun smsLogin(@Body map: Map<String, Any>): Observable<BaseEntity<User>>

    /**
     *[ get register msg
     */
    @POST("/api/frontend/auth/obtainRegisterCode/")
    @Headers("new:1")
    @JvmSuppressWildcards
    fun getRegisterCode(@Body map: Map<String, Any>): Observable<BaseEntity<String>>

    /**
     * Asks for the code that smsLogin uses, as getRegisterCode does for register. Both share the
     * new:1 header and a trailing slash, and the caller must request the code first.
     */
    @POST("/api/frontend/auth/smsLoginCode/")
    @Headers("new:1")
    @JvmSuppressWildcards
    fun postSmsLoginCode(@Body map: Map<String, Any>): Observable<BaseEntity<String>>

    /**
     *[申请成为老师]🍎
     */
    @POST("/api/frontend/teacher_application/")
    @Headers("new:1")
    @JvmSuppressWildcards
    fun postTeacherAapplication(@Body map: Map<String, Any>): Observable<BaseEntity<RegisterInfo>>

    /**
     *[申请成为家长]🍎
     */
    @POST("/api/frontend/guardian_application/")
    @Headers("new:1")
    @JvmSuppressWildcards
    fun postGuardianAapplication(@Body map: Map<String, Any>): Observable<BaseEntity<RegisterInfo>>

    /**
     *[获得家长信息]
     */
    @GET("/api/frontend/auth/info/")
    @Headers("new:1")
    @JvmSuppressWildcards
    fun getUserMsg(@QueryMap map: Map<String, Any?>): Observable<BaseEntity<User>>

    /**
     *[更新家长信息]🍎
     */
    @PATCH("/api/frontend/user_profile/")
    @Headers("new:1")
    @JvmSuppressWildcards
    fun patchGuardianUserprofile(@Body map: Map<String, Any>): Observable<BaseEntity<User.UserBean>>

    /**
     * Places csid in the path and sends the other fields in the body. Returns the updated
     * LessonRemark.
     */
    @PATCH("/api/frontend/course_schedule_remark/{csid}/")
    @Headers("new:1")
    @JvmSuppressWildcards
    fun patchTeacherRemark(@Path("csid") csid: String, @Body map: Map<String, Any>): Observable<BaseEntity<LessonRemark>>

    /**
     * Sends the same StudentPerformance type that confirmClassroomPerformance posts, but as a
     * PATCH to one evaluation chosen by the encoded id.
     */
    @PATCH("/api/frontend/student_evaluation/{id}/")
    @Headers("new:1")
    @JvmSuppressWildcards
    fun patchStudentComment(@Path("id") id: String, @Body map: StudentPerformance): Observable<BaseEntity<String>>

    /**
     * Decodes into a MutableList, so callers can change the returned list in place.
     */
    @GET("/api/frontend/guardian/myStudents")
    @JvmSuppressWildcards
    fun getStudents(@QueryMap map: Map<String, Any?>): Observable<BaseEntity<MutableList<Student>>>

    /**
     * A POST with a body map, although it only reads a list. updateTaskLIst below posts to the
     * same guardianNotice area.
     */
    @POST("/api/frontend/guardian/myGuardianNotices")
    @JvmSuppressWildcards
    fun getNoticeList(@Body map: Map<String, Any?>): Observable<BaseEntity<MutableList<Notice>>>

    /**
     * Query-map GET. Null values in the map make Retrofit throw, so callers must leave those keys
     * out.
     */
    @GET("/api/frontend/school/index")
    @JvmSuppressWildcards
    fun getSchools(@QueryMap map: Map<String, Any?>): Observable<BaseEntity<List<School>>>

    /**
     * Lists DateAppointment items. appointment below returns one item of the same type after
     * storing a booking.
     */
    @GET("/api/frontend/school/hasSchoolAppoints")
    @JvmSuppressWildcards
    fun getAppoints(@QueryMap map: Map<String, Any?>): Observable<BaseEntity<List<DateAppointment>>>

    /**
     * Stores a booking and returns it as a DateAppointment, the same type that getAppoints lists.
     */
    @POST("/api/frontend/userToSchoolAppoint/store")
    @JvmSuppressWildcards
    fun appointment(@Body map: Map<String, Any?>): Observable<BaseEntity<DateAppointment>>

    /**
     * Returns one PickupAppointment rather than a list, fetched with POST.
     */
    @POST("/api/frontend/student/toDateStudentSign")
    @JvmSuppressWildcards
    fun getStudentPickupAppointment(@Body map: Map<String, Any?>): Observable<BaseEntity<PickupAppointment>>

    /**
     * Returns a single StudentFile, fetched with POST.
     */
    @POST("/api/frontend/student/archive")
    @JvmSuppressWildcards
    fun getStudentFile(@Body map: Map<String, Any?>): Observable<BaseEntity<StudentFile>>

    /**
     * Returns Attendance items for the fields given in the body map.
     */
    @POST("/api/frontend/student/attendances")
    @JvmSuppressWildcards
    fun getAttendanceList(@Body map: Map<String, Any?>): Observable<BaseEntity<List<Attendance>>>

    /**
     * Write call that returns only a String status.
     */
    @POST("/api/frontend/studentToSchoolEntranceApply/store")
    @JvmSuppressWildcards
    fun studentApplySchool(@Body map: Map<String, Any?>): Observable<BaseEntity<String>>

    /**
     * Posts new course timing fields and gets back only a String.
     */
    @POST("/api/frontend/schoolCourseSchedule/updateCourseDateTime")
    @JvmSuppressWildcards
    fun updateCourseDateTime(@Body map: Map<String, Any?>): Observable<BaseEntity<String>>

    /**
     * Query-map GET returning Teacher items.
     */
    @GET("/api/frontend/teacher/index")
    @JvmSuppressWildcards
    fun getTeachers(@QueryMap map: Map<String, Any?>): Observable<BaseEntity<List<Teacher>>>

    /**
     * This path ends in a slash, while the other classTeam paths here do not.
     */
    @GET("/api/frontend/classTeam/index/")
    @JvmSuppressWildcards
    fun getClass(@QueryMap map: Map<String, Any?>): Observable<BaseEntity<List<SelectClass>>>

    /**
     * Returns Student items, the same type getStudents returns from the guardian path.
     */
    @GET("/api/frontend/classTeam/students")
    @JvmSuppressWildcards
    fun getStudentsInClass(@QueryMap map: Map<String, Any?>): Observable<BaseEntity<List<Student>>>

    /**
     * Returns a MutableList of ClassSchedule for the class given in the query map.
     */
    @GET("/api/frontend/classTeam/schoolCourseSchedules")
    @JvmSuppressWildcards
    fun getClassSchedule(@QueryMap map: Map<String, Any?>): Observable<BaseEntity<MutableList<ClassSchedule>>>

    /**
     *[报名课程]
     */
    @POST("/api/frontend/schoolCourse/apply")
    @JvmSuppressWildcards
    fun joinCourse(@Body map: Map<String, Any?>): Observable<BaseEntity<String>>

    /**
     * Reverses joinCourse on the schoolCourse path and returns only a String.
     */
    @POST("/api/frontend/schoolCourse/cancelApply")
    @JvmSuppressWildcards
    fun quitCourse(@Body map: Map<String, Any?>): Observable<BaseEntity<String>>

    /**
     * The only schoolCourse call that sends the new:1 header.
     */
    @GET("/api/frontend/schoolCourse/schoolCourseSchedules")
    @Headers("new:1")
    @JvmSuppressWildcards
    fun getLessonPlan(@QueryMap map: Map<String, Any?>): Observable<BaseEntity<List<LessonPlan>>>

    /**
     * Returns one LessonMsg from the show path.
     */
    @GET("/api/frontend/schoolCourse/show")
    @JvmSuppressWildcards
    fun getLessonMsg(@QueryMap map: Map<String, Any?>): Observable<BaseEntity<LessonMsg>>

    /**
     * Returns StudentCourse items for the student given in the query map.
     */
    @GET("/api/frontend/student/electiveSchoolCourses")
    @JvmSuppressWildcards
    fun getStudentCoursList(@QueryMap map: Map<String, Any?>): Observable<BaseEntity<List<StudentCourse>>>

    /**
     * Returns BannerData from the widgets package, not a data entity.
     */
    @GET("/api/frontend/banner/index")
    @JvmSuppressWildcards
    fun getBanners(@QueryMap map: Map<String, Any?>): Observable<BaseEntity<List<BannerData>>>

    /**
     * Posts to a caller-given url and decodes UploadTokenBean. This differs from getQiniuToken
     * above, which is a GET on a fixed path returning QiNiuMsg.
     */
    @POST
    @JvmSuppressWildcards
    fun getUploadToken(@Url url: String, @Body map: Map<String, Any?>): Observable<BaseEntity<UploadTokenBean>>

    /**
     * Decodes a single SchoolEvaluateTask object rather than a list.
     */
    @GET("/api/frontend/student/schoolEvaluateTasks")
    @JvmSuppressWildcards
    fun getSchoolEvaluateTask(@QueryMap map: Map<String, Any?>): Observable<BaseEntity<SchoolEvaluateTask>>

    /**
     * Shares the HomeNotice type with teacherHomeNotice. The two differ only in the guardian or
     * teacher path.
     */
    @POST("/api/frontend/guardian/latestMessage")
    @JvmSuppressWildcards
    fun parentHomeNotice(@Body map: Map<String, Any?>): Observable<BaseEntity<HomeNotice>>

    /**
     * The teacher counterpart of parentHomeNotice, decoding the same HomeNotice type.
     */
    @POST("/api/frontend/teacher/latestMessage")
    @JvmSuppressWildcards
    fun teacherHomeNotice(@Body map: Map<String, Any?>): Observable<BaseEntity<HomeNotice>>

    /**
     * Returns NoticeForTeacher items, a different type from the Notice items of getNoticeList.
     */
    @POST("/api/frontend/teacher/teacherNotices")
    @JvmSuppressWildcards
    fun teacherNotices(@Body map: Map<String, Any?>): Observable<BaseEntity<List<NoticeForTeacher>>>

    /**
     * Posts task-completion changes to the guardianNotice area and returns only a String.
     */
    @POST("/api/frontend/guardianNotice/updateTaskCompleteList")
    @JvmSuppressWildcards
    fun updateTaskLIst(@Body map: Map<String, Any?>): Observable<BaseEntity<String>>

    /**
     * Hits the same confirmAppoint endpoint as confirmArrive below. The two methods differ only in
     * the map the caller builds.
     */
    @POST("/api/frontend/studentSign/confirmAppoint")
    @JvmSuppressWildcards
    fun confirmAppoint(@Body map: Map<String, Any?>): Observable<BaseEntity<String>>

    /**
     * The semester calls share the new:1 header and trailing slashes. This one decodes
     * StudengCourseQuestion items.
     */
    @GET("/api/frontend/semester/student_evaluation/")
    @Headers("new:1")
    @JvmSuppressWildcards
    fun getSemesterEvaluation(@QueryMap map: Map<String, Any?>): Observable<BaseEntity<MutableList<StudengCourseQuestion>>>

    /**
     * Decodes a single SemesterContainer rather than a list.
     */
    @GET("/api/frontend/semester/")
    @Headers("new:1")
    @JvmSuppressWildcards
    fun getSemester(@QueryMap map: Map<String, Any?>):  Observable<BaseEntity<SemesterContainer>>

    /**
     * Returns a MutableList of ClassScheduleContainer, not the ClassSchedule items of
     * getClassSchedule.
     */
    @GET("/api/frontend/semester/school_course/")
    @Headers("new:1")
    @JvmSuppressWildcards
    fun getSemesterCourse(@QueryMap map: Map<String, Any?>): Observable<BaseEntity<MutableList<ClassScheduleContainer>>>

    /**
     * Same path, method and return type as confirmAppoint above.
     */
    @POST("/api/frontend/studentSign/confirmAppoint")
    @JvmSuppressWildcards
    fun confirmArrive(@Body map: Map<String, Any?>): Observable<BaseEntity<String>>

    /**
     * Records a leave request through the studentSign path, apart from newAskForLeave, which uses
     * studentAskForLeaveApply.
     */
    @POST("/api/frontend/studentSign/askForLeave")
    @JvmSuppressWildcards
    fun confirmAskForLeave(@Body map: Map<String, Any?>): Observable<BaseEntity<String>>

    /**
     * Unlike the other studentSign writes, this one decodes a SignCancelAskForLeave object rather
     * than a String.
     */
    @POST("/api/frontend/studentSign/cancelAskForLeave")
    @JvmSuppressWildcards
    fun signCancelAskForLeave(@Body map: Map<String, Any?>): Observable<BaseEntity<SignCancelAskForLeave>>

    /**
     * Posts a status change on the studentSign path and returns only a String.
     */
    @POST("/api/frontend/studentSign/switchSignStatus")
    @JvmSuppressWildcards
    fun switchSignStatus(@Body map: Map<String, Any?>): Observable<BaseEntity<String>>

    /**
     * Lists drafts. uploadImgOrMovie and deleteDrafts above write to the draft paths.
     */
    @GET("/api/frontend/user/drafts")
    @JvmSuppressWildcards
    fun getDraftBoxList(@QueryMap map: Map<String, Any?>): Observable<BaseEntity<List<DraftBox>>>

    /**
     * [请假申请列表]
     */
    @POST("/api/frontend/student/studentAskForLeaveApplies")
    @JvmSuppressWildcards
    fun getAskForLeaveApplies(@Body map: Map<String, Any?>): Observable<BaseEntity<List<AskForLeave>>>

    /**
     * [请假申请详细情况]
     */
    @POST("/api/frontend/studentSign/studentAskForLeaveApply")
    @JvmSuppressWildcards
    fun getAskForLeaveDetail(@Body map: Map<String, Any?>): Observable<BaseEntity<AskForLeave>>

    /**
     * Deletes with POST, not DELETE, following the older path style without the new:1 header.
     */
    @POST("/api/frontend/studentAfterTeachFeedback/delete")
    @JvmSuppressWildcards
    fun deleteAfterSchoolFeedback(@Body map: Map<String, Any?>): Observable<BaseEntity<String>>

    /**
     * Decodes into StudentFeedbackResponse from the response package, not a bare list.
     */
    @POST("/api/frontend/student/teachFeedbackList")
    @JvmSuppressWildcards
    fun getStudentFeedback(@Body map: Map<String, Any?>): Observable<BaseEntity<StudentFeedbackResponse>>

    /**
     * Returns AfterSchoolFeedback items. New entries are created by newAfterSchoolFeedback with a
     * typed body.
     */
    @POST("/api/frontend/student/studentAfterTeachFeedbackList")
    @JvmSuppressWildcards
    fun getAfterSchoolFeedbackList(@Body map: Map<String, Any?>): Observable<BaseEntity<List<AfterSchoolFeedback>>>

}
