package com.torterex.media.gl;

public class GlException extends Exception {
}
