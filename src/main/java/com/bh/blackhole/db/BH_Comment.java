/*
 * Holds one comment row of the BH__COMMENT table as plain mutable fields. BH_CommentDao fills
 * these fields from a cursor and reads them back when it binds insert or update statements. Every
 * field is a boxed or reference type, so any of them may be null, and a null field is stored as
 * SQL NULL.
 */
package com.bh.blackhole.db;

/** Entity of table BH__COMMENT. */
public class BH_Comment {

    /**
     * Row key; it is null until the row is inserted, and then BH_CommentDao writes the generated
     * row id here.
     */
    private Long id;
    private Long circleId;
    private Long userId;
    private String userNick;
    private String userHead;
    private String time;
    private String comment;

    /**
     * The argument order matches the column order that BH_CommentDao.readEntity reads, so the
     * arguments must stay in this sequence.
     */
    public BH_Comment(Long id, Long circleId, Long userId, String userNick, String userHead, String time, String comment) {
        this.id = id;
        this.circleId = circleId;
        this.userId = userId;
        this.userNick = userNick;
        this.userHead = userHead;
        this.time = time;
        this.comment = comment;
    }

    public BH_Comment() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCircleId() {
        return this.circleId;
    }

    public void setCircleId(Long circleId) {
        this.circleId = circleId;
    }

    public Long getUserId() {
        return this.userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserNick() {
        return this.userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public String getUserHead() {
        return this.userHead;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getComment() {
        return this.comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
