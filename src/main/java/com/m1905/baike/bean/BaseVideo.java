package com.m1905.baike.bean;

import java.io.Serializable;

/**
 * A related video entry. The player only keeps a list of them, so no fields are read.
 */
public class BaseVideo implements Serializable {
}
