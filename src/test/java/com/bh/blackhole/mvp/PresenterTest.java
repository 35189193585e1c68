/*
 * Exercises four presenters against the test backend through one view, V, whose callbacks each
 * write a tagged string or the parsed list into the shared field out. run() clears out, starts a
 * request and waits until some callback has filled it, so the returned value names the callback
 * that fired. dead() points the API at a loopback port with no listener to reach the network
 * failure paths. A local HttpServer answering with code 0 shows that the freeze presenter takes 0
 * as success while the user-info presenter does not.
 */
package com.bh.blackhole.mvp;

import com.bh.blackhole.TestBase;
import com.bh.blackhole.entity.BH_TotalCircleEntity;
import com.bh.blackhole.geturl.UrlValueUtils;
import com.bh.blackhole.mvp.feedback.FeedbackPresenter;
import com.bh.blackhole.mvp.feedback.FeedbackView;
import com.bh.blackhole.mvp.freeze.FreezePresenter;
import com.bh.blackhole.mvp.freeze.FreezeView;
import com.bh.blackhole.mvp.getCircle.GetCirclePresenter;
import com.bh.blackhole.mvp.getCircle.GetCircleView;
import com.bh.blackhole.mvp.getUserInfo.GetUserInfoPresenter;
import com.bh.blackhole.mvp.getUserInfo.GetUserInfoView;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.model.vo.UserDetailResponse;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;

import java.net.InetSocketAddress;
import java.util.Base64;
import java.util.List;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

public class PresenterTest extends TestBase {
    /**
     * run() resets this to null before each request, so a result left by an earlier call cannot
     * end the next wait; onBegin, onFinish and showToast leave it untouched and so never end it.
     */
    private Object out;
    private final V v = new V();

    class V implements GetCircleView, FreezeView, GetUserInfoView, FeedbackView {
        public void onBegin() {
        }

        public void onFinish() {
        }

        public void showError(String msg) {
            out = "error:" + msg;
        }

        public void showToast(String msg) {
        }

        public void getCircleFailed(NetWordResult result, String errorString) {
            out = "circleFail:" + result.getMessage() + "|" + errorString;
        }

        public void getCircleSuccess(List<BH_TotalCircleEntity> list) {
            out = list;
        }

        public void getUserFreezeSucc(UserDetailResponse data) {
            out = "freeze:" + data.getUserVo().getNick();
        }

        public void getUserFreezeFailed(String errMsg) {
            out = "freezeFail:" + errMsg;
        }

        public void getUserInfoSuccess(UserDetailResponse data) {
            out = "info:" + data.getUserVo().getNick();
        }

        public void getUserInfoFailed(String errStr) {
            out = "infoFail:" + errStr;
        }

        public void onFeedBakc() {
            out = "sent";
        }
    }

    @Before
    public void start() {
        started();
    }

    private Object run(Runnable r) {
        out = null;
        r.run();
        await(() -> out != null);
        return out;
    }

    private String dead() {
        // Port 1 on the loopback address normally has no listener, so the connection is refused;
        // the returned text is the message the HTTP layer is expected to report for that.
        UrlValueUtils.setApiUrl("http://127.0.0.1:1/");
        return "Failed to connect to /127.0.0.1:1";
    }

    @Test
    @SuppressWarnings("unchecked")
    public void circlesParsedOrFailureWithResult() {
        GetCirclePresenter p = new GetCirclePresenter(v);
        List<BH_TotalCircleEntity> list = (List<BH_TotalCircleEntity>) run(() -> p.getCircleData(0, 3, 0, 1));
        assertEquals(3, list.size());
        assertEquals(7, list.get(0).getCircleVo().getId());
        assertEquals("有人一起看生活大爆炸吗？", list.get(0).getCircleVo().getContent());
        assertEquals("小满", list.get(0).getUserVo().getNick());
        // The first circle carries no resources and is expected as null, not as an empty list.
        assertNull(list.get(0).getCircleResourceVos());
        assertEquals(backend.assetUrl("circle-5.png"), list.get(2).getCircleResourceVos().get(0).getUrl());
        String e = dead();
        // On failure the same connection message is expected both as the result's message and as
        // errorString.
        assertEquals("circleFail:" + e + "|" + e, run(() -> p.getCircleData(0, 3, 0, 1)));
    }

    @Test
    public void freezeTakesZeroAndThousandUserInfoOnlyThousand() throws Exception {
        FreezePresenter f = new FreezePresenter(v);
        GetUserInfoPresenter g = new GetUserInfoPresenter(v);
        assertEquals("freeze:晚风", run(() -> f.getUser(200001, 123456)));
        assertEquals("freezeFail:用户不存在", run(() -> f.getUser(999, 999)));
        assertEquals("info:山岚", run(() -> g.getUserInfo(123456L, 200002L)));
        assertEquals("infoFail:用户不存在", run(() -> g.getUserInfo(123456L, 999L)));

        // Port 0 lets the system pick a free port, which is read back when the API URL is set.
        HttpServer zero = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The body is Base64 of a JSON envelope whose data field is itself a JSON string, the
        // shape the presenters must decode for the freeze call to yield the nick z.
        byte[] b = Base64.getEncoder().encode("{\"code\":0,\"message\":\"零\",\"data\":\"{\\\"userVo\\\":{\\\"nick\\\":\\\"z\\\"}}\"}".getBytes(UTF_8));
        zero.createContext("/", ex -> {
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        zero.start();
        try {
            UrlValueUtils.setApiUrl("http://127.0.0.1:" + zero.getAddress().getPort() + "/");
            assertEquals("freeze:z", run(() -> f.getUser(1, 1)));
            // The same code 0 body counts as success for the freeze presenter but as a failure for
            // getUserInfo, which reports the server's message.
            assertEquals("infoFail:零", run(() -> g.getUserInfo(1L, 1L)));
        } finally {
            // Stopped in finally so a failed assertion does not leave the server bound to its
            // port.
            zero.stop(0);
        }
        String e = dead();
        assertEquals("freezeFail:" + e, run(() -> f.getUser(1, 1)));
        assertEquals("infoFail:" + e, run(() -> g.getUserInfo(1L, 1L)));
    }

    @Test
    public void feedbackFailureShowsError() {
        // A failed feedback request must reach showError, not onFeedBakc.
        assertEquals("error:" + dead(), run(() -> new FeedbackPresenter(v).feedBack("x", "")));
    }
}
