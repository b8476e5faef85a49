/*
 * Holds one id, description and value, and converts it to and from JSON with Gson. Keys follow the
 * field names exactly, so the JSON uses "Id", "ParamDesc" and "value".
 */
package com.jalrevex.app.entity;

import com.google.gson.Gson;

public class BoxParam {

    private int Id;//ID
    private String ParamDesc; //描述
    private String value;

    public BoxParam(int id, String paramDesc, String value){
        this.Id = id;
        this.ParamDesc = paramDesc;
        this.value = value;
    }

    public int getId(){return this.Id;}

    public void setId(int id){this.Id = id;}

    //Value
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }


    /**
     * Makes a new Gson for each call; the output is the same text toString gives.
     */
    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
    public static BoxParam fromJson(String info) {
        Gson gson = new Gson();
        // Returns null for null input and throws JsonSyntaxException on malformed text.
        return gson.fromJson(info, BoxParam.class);
    }

    public void setParamDesc(String paramdesc) {
        this.ParamDesc = paramdesc;
    }

    public String getParamDesc(){
        return ParamDesc;
    }

    @Override
    public String toString(){
        return new Gson().toJson(this);
    }
}
