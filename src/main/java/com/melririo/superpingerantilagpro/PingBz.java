package com.melririo.superpingerantilagpro;

/**
 * PingCek under the name the service uses for one of its separate senders.
 */
public class PingBz extends PingCek {
}
