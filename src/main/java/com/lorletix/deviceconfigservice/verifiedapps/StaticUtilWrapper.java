/*
 * Runs an executor-service factory and returns its result, and turns any failure into an unchecked
 * exception.
 */
package com.lorletix.deviceconfigservice.verifiedapps;

import com.facebook.common.preconditions.Preconditions;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public class StaticUtilWrapper {
  public StaticUtilWrapper() {}

  public static ExecutorService getNewExecutorService(Callable<ExecutorService> callable) {
    try {
      ExecutorService service = callable.call();
      // The not-null check sits inside the try, so its failure is wrapped like any factory
      // exception.
      Preconditions.checkNotNull(service);
      return service;
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }
}
