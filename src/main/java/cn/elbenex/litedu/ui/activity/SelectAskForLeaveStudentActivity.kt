/*
 * Shows a fixed list of students built in memory and, when one is tapped, opens
 * NewAskForLeaveActivity with that student. Each Student is made from a display name and an image
 * address, and nothing is fetched from a presenter or the network. On a tap, the student is given
 * a school whose only set field is a name. It is then wrapped in a one-element ArrayList and
 * passed under the "kids" extra.
 */
package cn.elbenex.litedu.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import cn.elbenex.baselibrary.ui.activity.BaseActivity
import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.Student
import cn.elbenex.litedu.ui.adapter.StudentRvAdapter

import kotlinx.android.synthetic.main.activity_select_ask_for_leave_student.*

class SelectAskForLeaveStudentActivity : BaseActivity() {

    override fun getLayoutResId() = R.layout.activity_select_ask_for_leave_student

    // Assigned in initView before the click listener that reads it is attached.
    private lateinit var mAdapter: StudentRvAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        // The vertical layout manager is set before any adapter is attached.
        mRvStudents.setVLinerLayoutManager()
        // Demo data
        val all = mutableListOf<Student>()
        all.add(Student("丁丁", "http://b-ssl.duitang.com/uploads/item/201807/09/20180709161631_albff.thumb.700_0.jpeg"))
        all.add(Student("定远", "http://b-ssl.duitang.com/uploads/item/201807/17/20180717151503_yqnxx.thumb.700_0.jpg"))
        all.add(Student("冯冯", "http://img5.duitang.com/uploads/item/201407/29/20140729233116_xLRey.jpeg"))
        all.add(Student("林小雨", "http://img4q.duitang.com/uploads/item/201505/31/20150531200425_uYVAE.thumb.700_0.jpeg"))
        all.add(Student("飞儿", "http://b-ssl.duitang.com/uploads/item/201709/17/20170917164617_eMYRw.jpeg"))
        all.add(Student("菲菲", "http://b-ssl.duitang.com/uploads/item/20182/5/201825111525_SkQax.thumb.700_0.jpeg"))
        all.add(Student("涵涵", "http://b-ssl.duitang.com/uploads/item/201709/27/20170927002624_dMGPv.thumb.700_0.jpeg"))
        all.add(Student("翰", "http://5b0988e595225.cdn.sohucs.com/images/20181227/401b8a2c4abd40c19213f91c62b131db.jpeg"))
        all.add(Student("妞妞", "http://b-ssl.duitang.com/uploads/item/201706/27/20170627224653_dTkfw.thumb.700_0.jpeg"))
        all.add(Student("马赛克", "http://b-ssl.duitang.com/uploads/item/201801/31/20180131142453_kjxif.thumb.700_0.jpg"))
        all.add(Student("卡哇伊", "http://b-ssl.duitang.com/uploads/item/201807/17/20180717151503_mlhlt.jpg"))
        all.add(Student("啊风", "http://dingyue.nosdn.127.net/HPMx=cBKIBa0VPzu0wao0jn98VyUgwSAQeOEtttIxiMzJ1536712173268compressflag.jpg"))
        all.add(Student("贝贝", "http://b-ssl.duitang.com/uploads/item/201801/31/20180131142453_kjxif.thumb.700_0.jpg"))
        all.add(Student("芝芝", "http://img.52z.com/upload/news/image/20190321/20190321062002_15383.jpg"))
        all.add(Student("路飞", "http://image.biaobaiju.com/uploads/20180802/01/1533145670-gNlczMTLOB.jpg"))
        all.add(Student("索隆", "http://img3.imgtn.bdimg.com/it/u=3363345278,1507941321&fm=27&gp=0.jpg"))
        all.add(Student("香吉士", "http://b-ssl.duitang.com/uploads/item/201805/30/20180530102615_hyihr.thumb.700_0.jpg"))
        all.add(Student("娜美", "http://gss0.baidu.com/-fo3dSag_xI4khGko9WTAnF6hhy/zhidao/pic/item/78310a55b319ebc4a9d392b98f26cffc1e171662.jpg"))
        all.add(Student("乌索普", "http://b-ssl.duitang.com/uploads/item/201805/30/20180530102614_gtmyy.jpg"))
        // Receives the whole list at once; no further data is added after this.
        mAdapter = StudentRvAdapter(this, all)
        mRvStudents.setAdapter(mAdapter)
        mAdapter.setOnRecyclerViewItemClickListener(object : BaseRvAdapter.OnRecyclerViewItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                val intent = Intent(this@SelectAskForLeaveStudentActivity, NewAskForLeaveActivity::class.java)
                val list = ArrayList<Student>()
                // The cast assumes every adapter item is a Student.
                val student = mAdapter.getItem(position) as Student
                // Each tap replaces the student's school with a new SchoolBean that has only its
                // name set, discarding any earlier value.
                student.school = Student.SchoolBean().apply {
                    this.name = "深圳小学"
                }
                list.add(student)
                // The extra always holds exactly one student in a list;
                // putParcelableArrayListExtra requires Student to be Parcelable.
                intent.putParcelableArrayListExtra("kids", list)
                startActivity(intent)
            }
        })
    }
}
