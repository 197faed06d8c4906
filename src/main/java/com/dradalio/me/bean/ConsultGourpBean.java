package com.dradalio.me.bean;

/**
 * A consultation group of consulation/findConsulationGrpList; the answer is only printed, so no
 * field is read.
 */
public class ConsultGourpBean {
}
