/*
 * Resource record of names, id, kind and a position.
 */
package com.belnedex.game.config;

public final class ResInfo {
    public String name;
    public String iconName;
    public int id;
    public int kind;
    public int y;
    public int x;

    public static final boolean isValidGrade(int grade) {
        // True only for grades 1, 2 and 3; for example, 0 and 4 both fail.
        return (grade > 0) && (grade <= 3);
    }

    public String getIconFileName() {
        return this.iconName + ".png";
    }
}
