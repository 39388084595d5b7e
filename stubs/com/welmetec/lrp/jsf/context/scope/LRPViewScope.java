package com.welmetec.lrp.jsf.context.scope;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.enterprise.inject.Stereotype;
import javax.faces.view.ViewScoped;

/**
 * Stand-in for the maker's view scope: a CDI stereotype that gives a bean JSF's view scope.
 */
@Stereotype
@ViewScoped
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface LRPViewScope {
}
