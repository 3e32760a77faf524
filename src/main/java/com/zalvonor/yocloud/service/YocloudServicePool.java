/*
 * Runs queued print jobs one at a time on a daemon background loop. getInstance lazily builds the
 * single pool, whose constructor starts PrintThread on a cached daemon executor. add appends to a
 * queue under the queue's own lock. Each second the loop takes the head job only when nothing is
 * printing, sets the static isPrinting flag and calls push. The job clears the flag itself, and
 * the loop clears it when push throws.
 */
package com.zalvonor.yocloud.service;

import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class YocloudServicePool {

	private static YocloudServicePool instance;
	private static ExecutorService threadPoolExcutor;

	private YocloudServicePool(){
		threadPoolExcutor = Executors.newCachedThreadPool(new ThreadFactory() {
			@Override
			public Thread newThread(Runnable r) {
				Thread t = new Thread(r);
				t.setDaemon(true);
				return t;
			}
		});
		
		Thread thread = new Thread(new PrintThread());
		thread.setDaemon(true);
		threadPoolExcutor.execute(thread); 
	}
	
	private LinkedList<YocloudService> serviceQueue = new LinkedList<YocloudService>();
	/**
	 * This is static and volatile so that YocloudServiceImpl.push can clear it from its finally
	 * block, and the loop thread sees the change.
	 */
	public static volatile boolean isPrinting = false;
	private volatile boolean stopRequested = false; 
	private Thread poolThread;
	
	public static synchronized YocloudServicePool getInstance(){
		
		if(instance == null){
			instance = new YocloudServicePool();
		}
		
		return instance;
	}
	
	/**
	 * This only raises the flag, and the loop exits once its current sleep and job end.
	 */
	public void destory(){
		
		stopRequested = true;
		if (poolThread != null){
			poolThread.interrupt();
		}
		
	}
	
	public void add(YocloudService service){
		synchronized (serviceQueue) {
			this.serviceQueue.offer(service);
		}
	}
	
	class PrintThread implements Runnable {

		public PrintThread() {
		}

		@Override
		public void run() {

			while (!stopRequested) {
				try {
					Thread.sleep(1000);
					YocloudService next = null;
					synchronized (serviceQueue) {
						// The check and the set happen inside the queue lock, so a job is taken
						// only while none is marked as printing.
						if(!serviceQueue.isEmpty() && !isPrinting){
							
							isPrinting = true;
							next = serviceQueue.poll();

						}
					}
					if (next != null) {
						try {
							next.push();
						} catch (Exception pushError) {
							isPrinting = false;
							throw pushError;
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

	}
	
	
}
