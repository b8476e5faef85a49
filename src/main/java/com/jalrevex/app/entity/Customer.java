/*
 * Public-field record of an account, id, image, name, phone and type.
 */
package com.jalrevex.app.entity;

public class Customer {
    public String account;
    public int id;
    public String img;
    public String name;
    public String phone;
    public String type;
}
