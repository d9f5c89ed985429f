/*
 * Wraps POST calls to a remote job-admin HTTP service that create a job, start a job by id and
 * list jobs. Each method appends a path to a caller-supplied base address and sends it through the
 * RestTemplate that RestTemplateConfig returns on each call.
 */
package com.garneno.wotu.helper;

import com.alibaba.fastjson.JSON;
import com.garneno.wotu.config.RestTemplateConfig;
import com.garneno.wotu.model.ResultVO;
import com.garneno.wotu.model.XxlJobInfo;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

@Component
public class JobHelper {

    @Autowired
    private RestTemplateConfig restTemplateConfig;

    /**
     * 新增任务
     */
    public ResultVO add(String domain,XxlJobInfo jobInfo){
        String url = domain+ "jobinfo/add";

        HttpEntity<XxlJobInfo> requestEntity = new HttpEntity(jobInfo);

        ResponseEntity<ResultVO> response = restTemplateConfig.restTemplate().exchange(url,HttpMethod.POST,requestEntity, ResultVO.class);
        // Only the body is returned; the HTTP status is not inspected here.
        return response.getBody();
    }

    /**
     * 启动任务
     */
    public ResultVO getId(String domain,int id){
        String url = domain+ "jobinfo/start";
        MultiValueMap<String,Object> paramMap = new LinkedMultiValueMap<String,Object>();
        // A MultiValueMap body is sent as form fields, so the id travels as a form parameter.
        paramMap.add("id",id);

        return restTemplateConfig.restTemplate().postForObject(url,paramMap,ResultVO.class);
    }

    String domain = "http://203.0.113.10:8990";

    public Map<String, Object> pageList(String domain){
        // This path begins with a slash, so here the domain should not end with one.
        String url = domain+ "/pageList";
        MultiValueMap<String,Object> paramMap = new LinkedMultiValueMap<String,Object>();
        // The filters are fixed: group 2, trigger status -1, empty text filters, and the first
        // page of ten rows (start 0, length 10).
        paramMap.add("jobGroup",2);
        paramMap.add("triggerStatus",-1);
        paramMap.add("jobDesc","");
        paramMap.add("executorHandler","");
        paramMap.add("author","");
        paramMap.add("start","0");
        paramMap.add("length","10");

        String result = restTemplateConfig.restTemplate().postForObject(url,paramMap,String.class);
        System.out.println(result);
        // The raw JSON text is parsed into a fastjson object, which implements Map.
        return JSON.parseObject(result);

    }


}
