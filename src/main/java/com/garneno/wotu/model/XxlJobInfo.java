/*
 * Job description fields with Lombok accessors; the test expects it sent as JSON.
 */
package com.garneno.wotu.model;

import lombok.Data;

@Data
public class XxlJobInfo {

    private int jobGroup;

    private String jobDesc;

    private String author;

    private String executorHandler;

    private int triggerStatus;

}
