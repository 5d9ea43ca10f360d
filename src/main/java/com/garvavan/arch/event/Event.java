/*
 * A message for the event bus, carrying either an int code or a String tag, plus an optional
 * payload of type T.
 */
package com.garvavan.arch.event;

public class Event<T> {

    /**
     * The three state values are separate bits (1, 2, 4), so they can be ORed together; for
     * example FIRST|THIRD gives 5.
     */
    public static int STATE_FIRST=0x01;
    public static int STATE_SECOND=0x02;
    public static int STATE_THIRD=0x04;

    public static int MAX_COUNT=50;
    public static int MIN_COUNT=40;

    /**
     * Only the int constructors set this, so it stays 0 otherwise.
     */
    public int code;

    private String tag;
    private T data;

    public Event(){

    }

    /**
     * Leaves code at 0.
     */
    public Event(String tag,T data){
        this.tag=tag;
        this.data=data;
    }

    public Event(int code){
        this(code,null);
    }

    /**
     * Leaves tag null.
     */
    public Event(int code,T data){
        this.code=code;
        this.data=data;
    }

    public T getData() {
        return data;
    }

    public String getTag() {
        return tag;
    }

    public static class EventCode{
        private int value;
        public EventCode(int value){
            this.value=value;
        }

        public int getValue() {
            return value;
        }
    }


}
