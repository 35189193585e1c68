/*
 * Plain entity for one row of BH__CIRCLE, filled by BH_CircleDao through the full constructor in
 * column order or through the setters. Boxed Long and String fields may be null and map to
 * nullable columns; sex and isLike are primitives stored NOT NULL, and time is kept as text, not a
 * number.
 */
package com.bh.blackhole.db;

/** Entity of table BH__CIRCLE. */
public class BH_Circle {

    /**
     * Null until the row is inserted; BH_CircleDao then writes the generated row id here, while
     * circleId is a separate column with no key constraint.
     */
    private Long id;
    private Long circleId;
    private Long userId;
    private String headPhoto;
    private String nick;
    /**
     * Written to an INTEGER NOT NULL column and read back as a short cast to byte, so a value set
     * here round-trips unchanged; the no-arg constructor leaves it 0.
     */
    private byte sex;
    private String content;
    private boolean isLike;
    private String time;

    public BH_Circle(Long id, Long circleId, Long userId, String headPhoto, String nick, byte sex, String content, boolean isLike, String time) {
        this.id = id;
        this.circleId = circleId;
        this.userId = userId;
        this.headPhoto = headPhoto;
        this.nick = nick;
        this.sex = sex;
        this.content = content;
        this.isLike = isLike;
        this.time = time;
    }

    public BH_Circle() {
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

    public String getHeadPhoto() {
        return this.headPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public String getNick() {
        return this.nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public byte getSex() {
        return this.sex;
    }

    public void setSex(byte sex) {
        this.sex = sex;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean getIsLike() {
        return this.isLike;
    }

    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
