/*
 * Public-field record of an id, a day count and a status.
 */
package com.jalrevex.app.entity;

public class ContinueAwardInfo {
    public int Id;
    public int Count;//天数
    public int Status;
}
