/*
 * Plain data holder for one user row, filled and read by BH_UserDao. It holds a local id key, a
 * separate userId, a head photo, a nick, a sign and a sex byte.
 */
package com.bh.blackhole.db;

/** Entity of table BH__USER. */
public class BH_User {

    /**
     * The local row key, null until inserted. It is separate from userId, which plays no key role
     * in the table.
     */
    private Long id;
    private Long userId;
    private String headPhoto;
    private String nick;
    /**
     * A primitive byte, so it always has a value and maps to a NOT NULL column; readers narrow the
     * stored integer back to a byte.
     */
    private byte sex;
    private String sign;

    public BH_User(Long id, Long userId, String headPhoto, String nick, byte sex, String sign) {
        this.id = id;
        this.userId = userId;
        this.headPhoto = headPhoto;
        this.nick = nick;
        this.sex = sex;
        this.sign = sign;
    }

    public BH_User() {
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

    public String getSign() {
        return this.sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
