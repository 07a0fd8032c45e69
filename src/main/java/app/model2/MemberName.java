/*
 * Holds up to four name strings; MemberInfo.getName uses the first non-empty.
 */
package app.model2;

/**
 * 회원 이름
 */
public final class MemberName {

    public String name1;

    public String name2;

    public String name3;

    public String name4;

}
