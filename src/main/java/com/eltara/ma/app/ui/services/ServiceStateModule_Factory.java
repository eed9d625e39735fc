/*
 * A Provider whose get builds a new CategoryViewModel on every call. create returns a fresh
 * factory, which takes no dependencies.
 */
package com.eltara.ma.app.ui.services;

import javax.inject.Provider;

public final class ServiceStateModule_Factory implements Provider<CategoryViewModel> {
  @Override
  public CategoryViewModel get() {
    return new CategoryViewModel();
  }

  public static ServiceStateModule_Factory create() {
    return new ServiceStateModule_Factory();
  }
}
