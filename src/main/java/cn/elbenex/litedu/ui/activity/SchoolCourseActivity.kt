/*
 * Shows a student's course schedule for one term as a two-level picker and the questions for a
 * chosen class below it. onCreate parses the schedule containers from the "data" intent JSON into
 * rv1 and shows the selected container's class schedules in rv2. Picking a class asks the
 * presenter for details, and setData fills rv_data with the returned questions. selectPos records
 * which container is selected, and isShow records whether the container_class panel is open.
 */
package cn.elbenex.litedu.ui.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.util.Log
import android.view.View

import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity
import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.baselibrary.utils.StatusBarUtil
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.ClassSchedule
import cn.elbenex.litedu.data.entity.ClassScheduleContainer
import cn.elbenex.litedu.data.entity.Question
import cn.elbenex.litedu.data.entity.StudengCourseQuestion
import cn.elbenex.litedu.data.entity.Student
import cn.elbenex.litedu.injection.compoent.DaggerSchoolCourseComponent
import cn.elbenex.litedu.presenter.SchoolCoursePresenter
import cn.elbenex.litedu.presenter.view.StudentCourseQuestionView
import cn.elbenex.litedu.ui.adapter.CourseTwoClassAdapter
import cn.elbenex.litedu.ui.adapter.CourseTwoFirstClassAdapter
import cn.elbenex.litedu.ui.adapter.QuestionOneTypeAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.android.synthetic.main.act_test.*

class SchoolCourseActivity : BaseMvpActivity<SchoolCoursePresenter>(), StudentCourseQuestionView {
    override fun setStatusBar() {
        StatusBarUtil.setColor(this, resources.getColor(R.color.colorPrimary), 0)
    }

    // Only the first element's questions are shown. The empty view appears when the list is null
    // or empty, or when that first element has no questions. For example, [A with 0 questions, B
    // with 3] gives an empty list and shows the empty view.
    override fun setData(data: List<StudengCourseQuestion>?) {
        if (data != null && data.size!=0){
            if (data[0]?.questions !=null && data[0]?.questions?.size != 0){
                dataAdapter.reSetData(data[0]?.questions?: mutableListOf())
                findViewById<View>(R.id.mEmptyView).visibility = View.GONE
            }else{
                dataAdapter.reSetData(mutableListOf())
                findViewById<View>(R.id.mEmptyView).visibility = View.VISIBLE
            }
        }else{
            dataAdapter.reSetData(mutableListOf())
            findViewById<View>(R.id.mEmptyView).visibility = View.VISIBLE
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.act_test
    }

    /**
     * 选择的位置，对应的课程
     */
    var selectPos = 0

    // Parsed from the "student" extra in onCreate, before initStudentView reads it.
    lateinit var student: Student

    // True means the container_class panel is open. The title and icon clicks, the panel click and
    // onBackPressed change it, then call changeState.
    var isShow = true
    // Copies isShow onto the panel's visibility, so every change to isShow must be followed by
    // this call.
    fun changeState(){
        if (isShow){
            container_class.visibility = View.VISIBLE
        }else{
            container_class.visibility = View.GONE
        }
    }

    var name :String=""

    // Created in onCreate with an empty list, so setData can refill it later.
    lateinit var dataAdapter:QuestionOneTypeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        name= intent.getStringExtra("termName")
        val studentStr = intent.getStringExtra("student")
        student = Gson().fromJson(studentStr,Student::class.java)
        val context  = this

        rv_data.layoutManager = LinearLayoutManager(context)
        rl_back_left.setOnClickListener {
            onBackPressed()
        }
        rv1.layoutManager=LinearLayoutManager(context)
        rv2.layoutManager=LinearLayoutManager(context)
        val adapter1 = CourseTwoFirstClassAdapter(ctx)
        rv1.adapter=adapter1
        val mutableListOf = mutableListOf<Question>()

        dataAdapter = QuestionOneTypeAdapter(context,mutableListOf)
        val adapter2 = CourseTwoClassAdapter(ctx)
        rv2.adapter=adapter2
        rv_data.adapter = dataAdapter
        val scheduleStr = intent.getStringExtra("data")
        val studentId = intent.getStringExtra("studentId")
        if (!TextUtils.isEmpty(scheduleStr)){
            // A TypeToken keeps the generic List element type, which Gson needs to build
            // ClassScheduleContainer objects.
            val scheduleListType = object :TypeToken<List<ClassScheduleContainer>>(){}.type
            val schedule = Gson().fromJson<MutableList<ClassScheduleContainer>>(scheduleStr,scheduleListType)
            Log.i("SchoolCourseActivity",schedule.toString())
            // The container at selectPos, 0 at start, is marked selected, and its classes fill
            // rv2.
            if (schedule.isNotEmpty()) schedule[selectPos].select = true
            adapter1?.reSetData(schedule)
            if (schedule.isNotEmpty()) {
                adapter2?.reSetData(schedule[selectPos].school_course_schedules)
                tv_title.text = schedule[selectPos].name
            }

            adapter1?.setOnRecyclerViewItemClickListener(object : BaseRvAdapter.OnRecyclerViewItemClickListener {
                override fun onItemClick(v: View, position: Int) {
                    // Clicking the already selected container does nothing. Otherwise every
                    // container and every class flag is cleared first, so no class in the new rv2
                    // list starts selected.
                    if (selectPos != position){
                        selectPos = position
                        schedule.forEach {
                            it.select = false
                            it.school_course_schedules.forEach {
                                it.select = false
                            }
                        }
                        schedule[position].select =true
                        adapter1.notifyDataSetChanged()
                        adapter2?.reSetData(schedule[selectPos].school_course_schedules)
                    }
                }

            })
            adapter2?.setOnRecyclerViewItemClickListener(object : BaseRvAdapter.OnRecyclerViewItemClickListener {
                override fun onItemClick(v: View, position: Int) {
                    // Choosing a class closes the panel and leaves only that class marked. The
                    // title becomes "container|class", and details are requested for the studentId
                    // extra and the class id as a string.
                    isShow=false
                    changeState()
                    val item = schedule[selectPos].school_course_schedules[position]
                    val id = item.id
                    schedule[selectPos].school_course_schedules.forEach {
                        it.select = false
                    }
                    (schedule[selectPos].school_course_schedules[position] as ClassSchedule.Class).select =  true

                    tv_title.text = schedule[selectPos].name + "|" +item.name
                    adapter2.notifyDataSetChanged()
                    mPresenter.getDetailSchoolCourse(studentId,id.toString())
                }

            })
        }



        // Tapping the panel itself always closes it.
        container_class.setOnClickListener {
            isShow=false
            changeState()
        }

        // The title and the icon next to it both toggle the panel.
        tv_title.setOnClickListener{
            isShow = !isShow
            changeState()
        }
        iv_title.setOnClickListener{
            isShow = !isShow
            changeState()
        }
        initStudentView()

    }

    // The component injects mPresenter, and then the presenter's view is set to this activity so
    // its results can reach setData.
    override fun injectComponent() {
        DaggerSchoolCourseComponent.builder()
                .activityComponent(mActivityComponent)
                .build()
                .inject(this)
        mPresenter.mView = this
    }
    // Loads the student logo circle-cropped, using the default head image both as placeholder and
    // on error. A sex of 1 shows the boy icon, and any other value shows the girl icon.
    fun initStudentView(){
        Glide.with(this)
                .load(student.logo)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .apply(RequestOptions().error(cn.elbenex.litedu.R.drawable.ic_default_head).placeholder(cn.elbenex.litedu.R.drawable.ic_default_head)).into(iv_student)
        tv_name?.text = student.name
        tv_school?.text = student.school?.name
        if (student.sex == 1){
            iv_sex?.setImageResource(cn.elbenex.litedu.R.drawable.ic_sex_boy)
        }else{
            iv_sex?.setImageResource(cn.elbenex.litedu.R.drawable.ic_sex_girl)
        }
    }

    // When the panel is open, Back only closes it. The next Back leaves the activity.
    override fun onBackPressed() {
        if (isShow){
            isShow = false
            changeState()
        }else{
            super.onBackPressed()
        }
    }
}
