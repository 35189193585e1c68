/*
 * Plain entity for one chat message row of BH__CHAT, filled by BH_ChatDao either through the full
 * constructor in column order or through the setters. Each field maps to one column; the boxed
 * Long and String fields may be null and map to nullable columns, while time and isSend are
 * primitives stored NOT NULL.
 */
package com.bh.blackhole.db;

/** Entity of table BH__CHAT. */
public class BH_Chat {

    /**
     * Null until the row is inserted; BH_ChatDao then writes the generated row id back here, and a
     * null id is what lets SQLite pick one.
     */
    private Long id;
    private Long userId;
    private String userHeadPhoto;
    private Long toUserId;
    private String toUserNick;
    private String toUserHeadPhoto;
    private String content;
    private long time;
    private boolean isSend;

    public BH_Chat(Long id, Long userId, String userHeadPhoto, Long toUserId, String toUserNick, String toUserHeadPhoto, String content, long time, boolean isSend) {
        this.id = id;
        this.userId = userId;
        this.userHeadPhoto = userHeadPhoto;
        this.toUserId = toUserId;
        this.toUserNick = toUserNick;
        this.toUserHeadPhoto = toUserHeadPhoto;
        this.content = content;
        this.time = time;
        this.isSend = isSend;
    }

    /**
     * Leaves every object field null, time at 0 and isSend false, and those are the values stored
     * if nothing is set before insert.
     */
    public BH_Chat() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return this.userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserHeadPhoto() {
        return this.userHeadPhoto;
    }

    public void setUserHeadPhoto(String userHeadPhoto) {
        this.userHeadPhoto = userHeadPhoto;
    }

    public Long getToUserId() {
        return this.toUserId;
    }

    public void setToUserId(Long toUserId) {
        this.toUserId = toUserId;
    }

    public String getToUserNick() {
        return this.toUserNick;
    }

    public void setToUserNick(String toUserNick) {
        this.toUserNick = toUserNick;
    }

    public String getToUserHeadPhoto() {
        return this.toUserHeadPhoto;
    }

    public void setToUserHeadPhoto(String toUserHeadPhoto) {
        this.toUserHeadPhoto = toUserHeadPhoto;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Named getIsSend rather than isIsSend; BH_ChatDao calls this name when it binds the flag, so
     * a rename must follow there.
     */
    public boolean getIsSend() {
        return this.isSend;
    }

    public void setIsSend(boolean isSend) {
        this.isSend = isSend;
    }
}
