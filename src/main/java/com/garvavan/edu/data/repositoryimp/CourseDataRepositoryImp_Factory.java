/*
 * Dagger factory for CourseDataRepositoryImp. It always hands out one shared factory instance, and
 * each get call builds a fresh repository with nothing injected into it.
 */
package com.garvavan.edu.data.repositoryimp;

import dagger.internal.Factory;

/**
 * @see CourseDataRepositoryImp
 */
public final class CourseDataRepositoryImp_Factory implements Factory<CourseDataRepositoryImp> {
  private static final CourseDataRepositoryImp_Factory INSTANCE = new CourseDataRepositoryImp_Factory();

  @Override
  public CourseDataRepositoryImp get() {
    return new CourseDataRepositoryImp();
  }

  public static Factory<CourseDataRepositoryImp> create() {
    return INSTANCE;
  }
}
