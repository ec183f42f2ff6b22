package com.miralix.livebart.module;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Component scope for activities
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
@interface ActivityScope {}
