/*
 * Lays out a friend circle: one large card in the middle of the container, with smaller cards at
 * fixed slots around it. setPeoples first computes the slot positions from the measured size and
 * the card sizes. It then checks whether the current user is the group's master, and finally
 * inflates and binds one card per entry, placing each card by its left and top margins. Tapping a
 * card opens FriendsInfoActivity with that relation as JSON.
 */
package cn.elbenex.litedu.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.elbenex.litedu.R;
import cn.elbenex.litedu.data.UserUtil;
import cn.elbenex.litedu.data.entity.FriendRelation;
import cn.elbenex.litedu.ui.activity.FriendsInfoActivity;
import cn.elbenex.litedu.utils.GlideExtKt;

import com.blankj.utilcode.util.SizeUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class FriendsCircleViewGroup extends FrameLayout {

    int interval;

    /**
     * Card sizes in pixels: big for the center card, small for the cards around it. setPeoples
     * resets them on every call.
     */
    int smallH, smallW, bigH, bigW;
    FrameLayout mContainerPeple;

    public FriendsCircleViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.viewgroup_friends_circle_view, this);
        mContainerPeple = findViewById(R.id.container_people);
        interval = SizeUtils.dp2px(32);
    }

    /**
     * Must run after measurement, because centerX and centerY are 0 before it. An empty list still
     * adds one blank card in the center.
     */
    public void setPeoples(List<FriendRelation> list) {
        mContainerPeple.removeAllViews();
        int num = list.size();
        bigH = SizeUtils.dp2px(122);
        bigW = SizeUtils.dp2px(88);
        smallH = SizeUtils.dp2px(82);
        smallW = SizeUtils.dp2px(48);
        int centerX = (int) (getMeasuredWidth() / 2f);
        int centerY = (int) (getMeasuredHeight() / 2f);

        List<Point> pList = new ArrayList<>();
        for (int i = 0; i < num; i++) {
            FriendRelation bean = list.get(i);
            // After the first non-friend, smallH stays at 112dp for the later slots and for the
            // height of every small card. Slots computed earlier keep their 82dp offsets.
            if (bean != null && !bean.isFriend()) {
                smallH = SizeUtils.dp2px(112);
            }

            // Slots 0 and 1 sit above and below the center card, slots 2 to 5 form columns on its
            // left and right, slot 6 is the top-left corner, and slots 7 and 8 share the
            // bottom-right corner. Indexes from 9 on get no slot.
            switch (i) {
                case 0:
                    Point point = new Point(centerX - smallW / 2, (int) (centerY - smallH - interval - bigH / 2f));
                    pList.add(point);
                    break;
                case 1:
                    point = new Point(centerX - smallW / 2, (int) (centerY + interval + bigH / 2f));
                    pList.add(point);
                    break;
                case 2:
                    // With bigW 88dp, smallW 48dp and interval 32dp, the left edge is 44 + 48 + 32
                    // = 124dp left of center.
                    point = new Point((int) (centerX - bigW / 2f - smallW - interval), (int) (centerY - smallH / 2f - bigH / 2f - interval));
                    pList.add(point);
                    break;
                case 3:
                    point = new Point((int) (centerX - bigW / 2f - smallW - interval), centerY);
                    pList.add(point);
                    break;
                case 4:
                    point = new Point((int) (centerX + bigW / 2f + interval), (int) (centerY - smallH / 2f - bigH / 2f - interval));
                    pList.add(point);
                    break;
                case 5:
                    point = new Point((int) (centerX + bigW / 2f + interval), centerY);
                    pList.add(point);
                    break;
                case 6:
                    point = new Point(0, 0);
                    pList.add(point);
                    break;
                case 7:
                case 8:
                    point = new Point(getWidth() - smallW, getHeight() - smallH);
                    pList.add(point);
                    break;
            }
        }
        boolean isMaster = false;
        // True when any entry has the current user's phone and relation_type 0. A final copy is
        // captured for the click lambdas.
        for (int i = 0; i < list.size(); i++) {
            FriendRelation r = list.get(i);
            if (UserUtil.Companion.getUser().getUser().getPhone().equals(r.getPhone())
                    && r.getRelation_type() == 0) {
                isMaster = true;
            }
        }
        final boolean master = isMaster;
        // Runs one past pList.size(): index 0 is the center card, and index pList.size() hits the
        // break below. So n entries (1 to 9) give n cards, and longer lists still give only nine.
        for (int i = 0; i <= pList.size(); i++) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(bigW, bigH);
            View v = LayoutInflater.from(getContext()).inflate(R.layout.item_friends_name_icon, null);
            ImageView avatar = v.findViewById(R.id.iv_portrait);
            ImageView waitRegisteIcon = v.findViewById(R.id.iv_wait_registe);
            TextView nameTV = (TextView) v.findViewById(R.id.tv_name);

            if (i < list.size()) {
                FriendRelation r = list.get(i);
                boolean isSelf = UserUtil.Companion.getUser().getUser().getPhone().equals(r.getPhone());
                // The view's context must be an Activity, since it is cast in order to start
                // FriendsInfoActivity for a result with request code 0.
                v.setOnClickListener(v1 -> {
                    Intent intent = new Intent(getContext(), FriendsInfoActivity.class);
                    intent.putExtra("data", new Gson().toJson(r));
                    intent.putExtra("is_master", master);
                    intent.putExtra("is_self", isSelf);
                    ((Activity) getContext()).startActivityForResult(intent, 0);
                });
                // With no guardian logo, the avatar keeps the image supplied by the item layout.
                if (!TextUtils.isEmpty(r.getGuardian_logo())) {
                    GlideExtKt.showRoundImage(getContext(), avatar,
                            r.getGuardian_logo(), 0);
                }
                if (r.isFriend()) {
                    waitRegisteIcon.setVisibility(View.GONE);
                } else {
                    waitRegisteIcon.setVisibility(View.VISIBLE);
                }

                nameTV.setText(list.get(i).getNickname());
            }

            ViewGroup.LayoutParams avatarParam = avatar.getLayoutParams();
            // The center card keeps the big size and is placed by centered gravity with a 16dp top
            // margin, not by slot coordinates.
            if (i == 0) {
                avatarParam.height = avatarParam.width = bigW;
                params.topMargin = SizeUtils.dp2px(16);
                params.gravity = Gravity.CENTER;
                mContainerPeple.addView(v, params);
                firstView = v;
            } else {
                avatarParam.height = avatarParam.width = smallW;
                // Breaking here skips both addView and the avatar resize for this final index.
                if (i == pList.size()) break;
                // the first view sits in the center; view i is placed at position i - 1
                Point point = pList.get(i - 1);
                params.width = smallW;
                params.height = smallH;
                params.gravity = Gravity.TOP | Gravity.LEFT;
                params.leftMargin = point.x;
                params.topMargin = point.y;
                mContainerPeple.addView(v, params);
            }
            avatar.setLayoutParams(avatarParam);
        }
    }

    private View firstView;

    /**
     * Pixel offsets that become the left and top margins inside the people container.
     */
    public static class Point {
        int x, y;

        public Point(int x, int y) {
            this.x = x;
            this.y = y;
        }
    }
}
