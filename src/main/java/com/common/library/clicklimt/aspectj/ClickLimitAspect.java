package com.common.library.clicklimt.aspectj;

import android.view.View;

import com.common.library.clicklimt.ClickKit;

import org.aspectj.lang.ProceedingJoinPoint;

/** Around advice for woven onClick methods: the click runs unless ClickKit rejects it as a repeat. */
public class ClickLimitAspect {
    private static final ClickLimitAspect INSTANCE = new ClickLimitAspect();

    public static ClickLimitAspect aspectOf() {
        return INSTANCE;
    }

    public Object processJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        for (Object arg : joinPoint.getArgs()) {
            if (arg instanceof View && !ClickKit.accept((View) arg)) {
                return null;
            }
        }
        return joinPoint.proceed();
    }
}
