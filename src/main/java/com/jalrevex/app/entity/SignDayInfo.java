/*
 * Public-field record of an id, count, status, day text and day count, filled by one five-argument
 * constructor.
 */
package com.jalrevex.app.entity;

public class SignDayInfo {
    public int Id;
    public int Count;
    public int Status;
    public String Day;



    public SignDayInfo(int Id, int count, int status, String day, int dayCount) {
        // The parameter Id shadows the field, so this is needed to reach the field.
        this.Id = Id;
        this.Count = count;
        this.Status = status;
        this.Day = day;
        // DayCount is declared below the constructor; that placement does not stop the constructor
        // from assigning it.
        this.DayCount=dayCount;
    }

    public int DayCount;
}
