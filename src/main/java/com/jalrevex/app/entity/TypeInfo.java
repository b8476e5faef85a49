/*
 * Describes one navigation type by id, display name and rebate flag. The constructor sets all
 * three together, and setters can change each one later.
 */
package com.jalrevex.app.entity;

public class TypeInfo {
    private int Id;
    private String NavName;
    private boolean IsRebate;

    /**
     * The nevName argument is stored in NavName as given, with no null check or trimming.
     */
    public TypeInfo(int id, String nevName,boolean isRebate) {
        this.Id = id;
        this.NavName = nevName;
        this.IsRebate = isRebate;
    }

    public String getNavName() {
        return NavName;
    }

    public void setNavName(String nevName) {
        this.NavName = nevName;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        this.Id = id;
    }

    public void setRebate(boolean isRebate) {
        this.IsRebate = isRebate;
    }

    public boolean isRebate() {
        return IsRebate;
    }
}
