/*
 * Keeps a queue of request tasks and a single worker thread that takes them one at a time. For
 * each task it posts the path and params to the common client as a form body and blocks until the
 * answer arrives. A failed task stops the worker for RETRY_DELAY_MS and then goes back at the tail
 * of the queue, so tasks behind it also wait out that pause. addBackgroundRequestTask and stopTask
 * are synchronized on the handler and are the only places the worker field changes; the queue is
 * itself thread safe.
 */
package com.hw.golocar.service.backgroundtask;

import android.app.Application;

import com.hw.golocar.base.AppApplication;
import com.hw.golocar.base.BaseResponse;
import com.hw.golocar.data.beans.BackgroundRequestTaskBean;
import com.hw.golocar.data.source.local.AllAdvertListBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.AnswerCommentListBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.BackgroundRequestTaskBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.CirclePostCommentBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.DynamicCommentBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.DynamicDetailBeanV2GreenDaoImpl;
import com.hw.golocar.data.source.local.GroupDynamicCommentListBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.InfoCommentListBeanDaoImpl;
import com.hw.golocar.data.source.local.QuestionCommentBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.RealAdvertListBeanGreenDaoImpl;
import com.hw.golocar.data.source.remote.ServiceManager;
import com.hw.golocar.data.source.repository.AuthRepository;
import com.hw.golocar.data.source.repository.BaseDynamicRepository;
import com.hw.golocar.data.source.repository.SystemRepository;
import com.hw.golocar.data.source.repository.UpLoadRepository;
import com.hw.golocar.data.source.repository.UserInfoRepository;
import com.hw.golocar.utils.CommonUtils;

import java.util.concurrent.LinkedBlockingQueue;

import javax.inject.Inject;

/**
 * Sends requests that must outlive the screen that made them: each task is posted to the user
 * centre in turn on a worker thread, until stopTask. A task that fails (no answer, or an answer
 * that is not a success) is kept and sent again after a pause.
 */
public class BackgroundTaskHandler {
    @Inject
    Application mContext;
    /**
     * Its common client sends every task.
     */
    @Inject
    ServiceManager mServiceManager;
    @Inject
    BackgroundRequestTaskBeanGreenDaoImpl mBackgroundRequestTaskBeanGreenDao;
    @Inject
    AuthRepository mAuthRepository;
    @Inject
    SystemRepository mSystemRepository;
    @Inject
    UserInfoRepository mUserInfoRepository;
    @Inject
    BaseDynamicRepository mSendDynamicRepository;
    @Inject
    UpLoadRepository mUpLoadRepository;
    @Inject
    DynamicCommentBeanGreenDaoImpl mDynamicCommentBeanGreenDao;
    @Inject
    AnswerCommentListBeanGreenDaoImpl mAnswerCommentListBeanGreenDao;
    @Inject
    GroupDynamicCommentListBeanGreenDaoImpl mGroupDynamicCommentListBeanGreenDao;
    @Inject
    CirclePostCommentBeanGreenDaoImpl mCirclePostCommentBeanGreenDao;
    @Inject
    InfoCommentListBeanDaoImpl mInfoCommentListBeanDao;
    @Inject
    DynamicDetailBeanV2GreenDaoImpl mDynamicDetailBeanV2GreenDao;
    @Inject
    QuestionCommentBeanGreenDaoImpl mQuestionCommentBeanGreenDao;
    @Inject
    AllAdvertListBeanGreenDaoImpl mAllAdvertLIstBeanGreendo;
    @Inject
    RealAdvertListBeanGreenDaoImpl mRealAdvertListBeanGreenDao;

    /**
     * 30 seconds. The worker sends nothing else during this pause.
     */
    private static final long RETRY_DELAY_MS = 30000;

    /**
     * The default capacity is Integer.MAX_VALUE, so offer returns true in practice; a null task
     * makes offer throw NullPointerException.
     */
    private final LinkedBlockingQueue<BackgroundRequestTaskBean> mTasks = new LinkedBlockingQueue<>();
    /**
     * The running worker, or null when none has started or stopTask has cleared it; it is read and
     * written only under the handler's lock.
     */
    private Thread mWorker;

    /**
     * The fields are filled from the application component here, so that component must exist
     * before any handler is built.
     */
    public BackgroundTaskHandler() {
        AppApplication.AppComponentHolder.getAppComponent().inject(this);
    }

    /**
     * Queues a task and starts the worker if it is not running.
     */
    public synchronized boolean addBackgroundRequestTask(BackgroundRequestTaskBean task) {
        // The task is queued before the worker check, so a worker started just below finds it at
        // once.
        boolean added = mTasks.offer(task);
        // Only one worker is started; while one is set, later adds only queue.
        if (mWorker == null) {
            mWorker = new Thread(this::work, "background-task");
            mWorker.start();
        }
        return added;
    }

    /**
     * Stops the worker; queued tasks are dropped.
     */
    public synchronized void stopTask() {
        // Waiting tasks are dropped first. A task the worker has already taken is no longer in the
        // queue, so this does not drop it.
        mTasks.clear();
        if (mWorker != null) {
            // The interrupt wakes the worker from take or sleep with InterruptedException, which
            // ends its loop.
            mWorker.interrupt();
            // Clearing the field lets the next add start a new worker, even while the old one may
            // still be inside a blocking send.
            mWorker = null;
        }
    }

    private void work() {
        try {
            // The flag is checked on each pass, and take and sleep also end the loop by throwing.
            while (!Thread.currentThread().isInterrupted()) {
                // Blocks while the queue is empty.
                BackgroundRequestTaskBean task = mTasks.take();
                BaseResponse<Object> response = null;
                try {
                    // Waits on this thread for the first answer. A runtime error leaves response
                    // null, which then counts as a failure.
                    response = mServiceManager.getCommonClient()
                            .handleBackGroundTaskPost(task.getPath(), CommonUtils.getRequestBody(task.getParams()))
                            .toBlocking().first();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                // A missing or non-success answer means the task is retried: pause, then requeue
                // at the tail.
                if (response == null || !response.isSuccess()) {
                    // If stopTask interrupts this sleep, the exception skips the offer, so the
                    // task is not put back.
                    Thread.sleep(RETRY_DELAY_MS);
                    mTasks.offer(task);
                }
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag before the thread ends.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Told the outcome of a request sent in the background.
     */
    public interface OnNetResponseCallBack {
        void onSuccess(Object data);

        void onFailure(String message, int code);

        void onException(Throwable throwable);
    }
}
