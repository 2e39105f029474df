/*
 * Supplies one lock object per HTTP session, stored as a session attribute under the class name;
 * the listener creates it when a session starts, and getLock creates it lazily for a session that
 * lacks it.
 */
package com.calnera.servlet;

import jakarta.servlet.annotation.WebListener;
import jakarta.servlet.http.HttpSession;
import jakarta.servlet.http.HttpSessionEvent;
import jakarta.servlet.http.HttpSessionListener;

@WebListener
public final class HttpSessionMutex implements HttpSessionListener {
	private static final String SESSION_LOCK = HttpSessionMutex.class.getName();

	public static Object getLock(HttpSession session) {
		Object sessionLock = session.getAttribute(SESSION_LOCK);
		// Double-checked under one lock shared by all sessions, so two threads cannot store
		// different lock objects for the same session.
		if (sessionLock == null) {
			synchronized (SESSION_LOCK) {
				sessionLock = session.getAttribute(SESSION_LOCK);
				if (sessionLock == null) {
					sessionLock = new Object();
					session.setAttribute(SESSION_LOCK, sessionLock);
				}
			}
		}
		return sessionLock;
	}

	public void sessionCreated(HttpSessionEvent event) {
		Object sessionLock = new Object();
		event.getSession().setAttribute(SESSION_LOCK, sessionLock);
	}

	public void sessionDestroyed(HttpSessionEvent event) {
	}
}
