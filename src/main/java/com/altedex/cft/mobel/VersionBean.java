package com.altedex.cft.mobel;

/**
 * Reply carrying only the inherited code and msg, with no data field.
 */
public class VersionBean extends BaseModel {
}
