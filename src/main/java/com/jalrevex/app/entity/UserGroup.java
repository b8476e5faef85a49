/*
 * Holds a group's id and name in public fields, with no accessors or checks.
 */
package com.jalrevex.app.entity;

public class UserGroup {
    public int id;
    public String name;
}
