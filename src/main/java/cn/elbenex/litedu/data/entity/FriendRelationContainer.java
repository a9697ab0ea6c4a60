/*
 * Pairs two lists of the same FriendRelation type, relations and invitations. Neither list is
 * initialized, so each getter returns null until its setter has been called.
 */
package cn.elbenex.litedu.data.entity;

import java.util.List;

public class FriendRelationContainer {
    private List<FriendRelation> relations;
    private List<FriendRelation> invitations;

    public List<FriendRelation> getRelations() {
        return relations;

    }

    public void setRelations(List<FriendRelation> relations) {
        this.relations = relations;
    }

    public List<FriendRelation> getInvitations() {
        return invitations;
    }

    public void setInvitations(List<FriendRelation> invitations) {
        this.invitations = invitations;
    }
}
