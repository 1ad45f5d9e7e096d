/*
 * A TimerTask whose run, called on the Timer's background thread, only posts the given runnable to
 * the handler, so the slider work itself runs on the handler's thread.
 */
package com.braviria.techiapplib.home;

import android.os.Handler;

import java.util.TimerTask;

class SliderTimerTask extends TimerTask {
   final HomeAdapter adapter;
   final Handler handler;
   final Runnable runnable;

   @Override
   public void run() {
      this.handler.post(this.runnable);
   }

   SliderTimerTask(HomeAdapter adapter, Handler handler, Runnable runnable) {
      this.adapter = adapter;
      this.handler = handler;
      this.runnable = runnable;
   }
}
