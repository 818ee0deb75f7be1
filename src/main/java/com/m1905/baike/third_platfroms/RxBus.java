/*
 * Delivers objects posted under a tag to every observable registered for that tag. Each register
 * call creates its own subject and returns it. unregister needs that same object back, and post
 * sends content to a snapshot of the tag's list. Every method synchronizes on the single instance.
 */
package com.m1905.baike.third_platfroms;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 按tag收发事件的总线（如微信授权码 "wechatCode"）
 */
public class RxBus {

    private static RxBus instance;

    private final HashMap<Object, List<Subject>> subjectMapper = new HashMap<>();

    public static synchronized RxBus get() {
        if (instance == null) {
            instance = new RxBus();
        }
        return instance;
    }

    public synchronized <T> Observable<T> register(Object tag, Class<T> clazz) {
        List<Subject> subjects = subjectMapper.get(tag);
        if (subjects == null) {
            subjects = new ArrayList<>();
            subjectMapper.put(tag, subjects);
        }
        // SerializedSubject serializes onNext calls arriving from different threads; clazz only
        // fixes the type and is never checked against what is posted.
        Subject<T, T> subject = new SerializedSubject<>(PublishSubject.<T>create());
        subjects.add(subject);
        return subject;
    }

    public synchronized void unregister(Object tag, Observable observable) {
        List<Subject> subjects = subjectMapper.get(tag);
        if (subjects != null) {
            // Removal matches the object register returned, so any other observable removes
            // nothing.
            subjects.remove(observable);
            if (subjects.isEmpty()) {
                subjectMapper.remove(tag);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public synchronized void post(Object tag, Object content) {
        List<Subject> subjects = subjectMapper.get(tag);
        if (subjects != null) {
            // Looping over a copy lets a subscriber unregister during onNext without disturbing
            // the iteration.
            for (Subject subject : new ArrayList<>(subjects)) {
                subject.onNext(content);
            }
        }
    }
}
