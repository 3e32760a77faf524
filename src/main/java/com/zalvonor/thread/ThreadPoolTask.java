/*
 * Base for tasks passed to YpAppThreadPool.addTask: subclasses put their work in doJob, and run
 * calls it, swallows any Exception, then clears the attached data whether or not the job failed.
 */
package com.zalvonor.thread;

import java.io.Serializable;

/**
 * YpApp自用线程接口，需要使用到YpAppThreadPool线程池，那么就需要继承
 * 
 * 说明：调用YpAppThreadPool.addTask(任务类）即可
 */
public abstract  class ThreadPoolTask implements Runnable, Serializable {
	private static final long serialVersionUID = 0L;
	// 传入对应的数据
	private Object threadPoolTaskData;
	public Object getThreadPoolTaskData() {
		return threadPoolTaskData;
	}
	public void setThreadPoolTaskData(Object threadPoolTaskData) {
		this.threadPoolTaskData = threadPoolTaskData;
	}
	public ThreadPoolTask(){
    	super();
    } 
	public abstract void doJob() throws Exception; 

	@Override
	public void run() {
		try {
			doJob();
		} catch (Exception e) {
		}
		threadPoolTaskData = null;
	}
}
