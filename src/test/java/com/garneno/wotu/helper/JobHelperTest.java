/*
 * Spring Boot tests that drive JobHelper against a MockRestServiceServer bound to the context's
 * RestTemplate, checking the URL, the request body and how the JSON reply is mapped back. Each
 * test registers one expectation through expect before calling the helper, so the mock answers
 * that single request.
 */
package com.garneno.wotu.helper;

import static org.hamcrest.Matchers.matchesPattern;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.*;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withSuccess;

import com.garneno.wotu.model.ResultVO;
import com.garneno.wotu.model.XxlJobInfo;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.client.*;
import org.springframework.web.client.RestTemplate;

@SpringBootTest
class JobHelperTest {

    @Autowired
    private JobHelper jobHelper;

    @Autowired
    private RestTemplate restTemplate;

    private void expect(String path, RequestMatcher body, String reply) {
        MockRestServiceServer.bindTo(restTemplate).build().expect(requestTo("http://admin/jobinfo/" + path))
                .andExpect(body).andRespond(withSuccess(reply, MediaType.APPLICATION_JSON));
    }

    private RequestMatcher formField(String name, String value) {
        // Matches a multipart body part whose header names the field, skipping any further header
        // lines up to the blank line, then the exact value; (?s) lets .* cross line breaks.
        return content().string(matchesPattern("(?s).*name=\"" + name + "\"\r\n([^\r\n]+\r\n)*\r\n" + value + "\r\n.*"));
    }

    @Test
    void addSendsJobAsJson() {
        XxlJobInfo job = new XxlJobInfo();
        job.setJobDesc("nightly");
        expect("add", jsonPath("$.jobDesc").value("nightly"), "{\"code\":200,\"content\":\"7\"}");
        assertEquals("7", jobHelper.add("http://admin/", job).getContent());
    }

    @Test
    void getIdPostsIdAndReturnsRefusal() {
        expect("start", formField("id", "5"), "{\"code\":500,\"msg\":\"no job 5\"}");
        ResultVO result = jobHelper.getId("http://admin/", 5);
        assertEquals(500, result.getCode());
        assertEquals("no job 5", result.getMsg());
    }

    @Test
    void pageListPostsGroupForm() {
        expect("pageList", formField("jobGroup", "2"), "{\"recordsTotal\":1}");
        assertEquals(1, jobHelper.pageList("http://admin/jobinfo").get("recordsTotal"));
    }
}
