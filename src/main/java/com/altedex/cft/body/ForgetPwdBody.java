package com.altedex.cft.body;

/**
 * Only the service declares it; nothing builds one.
 */
public class ForgetPwdBody {
}
