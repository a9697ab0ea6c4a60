/*
 * Groups three results, each wrapped in its own BaseEntity, into one mutable object: a
 * ShareComment list, a ShareLikeUser list and a Share. The constructor sets all three, and setters
 * can replace any one without touching the others.
 */
package cn.elbenex.litedu.data.response;

import cn.elbenex.baselibrary.data.entity.BaseEntity;
import cn.elbenex.litedu.data.entity.Share;
import cn.elbenex.litedu.data.entity.ShareComment;
import cn.elbenex.litedu.data.entity.ShareLikeUser;

import java.util.List;

public class ShareDetailResponse {
    private BaseEntity<List<ShareComment>> comments;
    private BaseEntity<List<ShareLikeUser>> likes;
    private BaseEntity<Share> share;

    /**
     * Arguments are kept exactly as passed, with no null checks. Each part keeps its own
     * BaseEntity wrapper, so the three results are never merged into one.
     */
    public ShareDetailResponse(
            BaseEntity<List<ShareComment>> comments,
            BaseEntity<List<ShareLikeUser>> likes,
            BaseEntity<Share> share) {
        this.comments = comments;
        this.likes = likes;
        this.share = share;
    }

    public BaseEntity<List<ShareComment>> getComments() {
        return comments;
    }

    public void setComments(
            BaseEntity<List<ShareComment>> comments) {
        this.comments = comments;
    }

    public BaseEntity<List<ShareLikeUser>> getLikes() {
        return likes;
    }

    public void setLikes(
            BaseEntity<List<ShareLikeUser>> likes) {
        this.likes = likes;
    }

    public BaseEntity<Share> getShare() {
        return share;
    }

    public void setShare(BaseEntity<Share> share) {
        this.share = share;
    }
}
