/*
 * Holds six text values with a getter and setter for each. Its toString prints every field as
 * name='value' inside braces after the class name.
 */
package com.altenix.mall.app.ui.main.user;

public class CourseBeanjialeibiao {

    @Override
    public String toString() {
        // For example, if name is "A" and the other fields are null, the result is
        // CourseBeanjialeibiao{name='A', content='null', money='null', zhaungtai='null',
        // zhaungtai1='null', zengsong='null'}.
        return "CourseBeanjialeibiao{" +
                "name='" + name + '\'' +
                ", content='" + content + '\'' +
                ", money='" + money + '\'' +
                ", zhaungtai='" + zhaungtai + '\'' +
                ", zhaungtai1='" + zhaungtai1 + '\'' +
                ", zengsong='" + zengsong + '\'' +
                '}';
    }

    private String name;
    private String content;
    /**
     * The money value is stored as a String, not a number, so no formatting or arithmetic is
     * applied to it.
     */
    private String money;
    private String zhaungtai;
    private String zhaungtai1;
    private String zengsong;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getZhaungtai() {
        return zhaungtai;
    }

    public void setZhaungtai(String zhaungtai) {
        this.zhaungtai = zhaungtai;
    }

    public String getZhaungtai1() {
        return zhaungtai1;
    }

    public void setZhaungtai1(String zhaungtai1) {
        this.zhaungtai1 = zhaungtai1;
    }

    public String getZengsong() {
        return zengsong;
    }

    public void setZengsong(String zengsong) {
        this.zengsong = zengsong;
    }
}
