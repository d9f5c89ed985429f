/*
 * Response holder: numeric code, message and untyped content, with Lombok accessors.
 */
package com.garneno.wotu.model;

import lombok.Data;

@Data
public class ResultVO {

    private int code;

    private String msg;

    private Object content;

}
