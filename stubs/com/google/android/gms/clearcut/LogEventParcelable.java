// Stand-in for the Play services Clearcut event parcel (closed host code): only the members the app calls.
package com.google.android.gms.clearcut;

import com.google.android.gms.clearcut.internal.LogVerifierResultParcelable;
import com.google.android.gms.clearcut.internal.PlayLoggerContext;

import unnamed.LogEventMessage;
import unnamed.MessageProducer;

/**
 * One event as the client hands it to the Clearcut service: its logger context, the event message
 * (l) and its bytes (d), the producer of the message's payload (a), and the verifier's result (k).
 */
public final class LogEventParcelable {
    public final PlayLoggerContext context;
    public LogEventMessage l;
    public final MessageProducer a;
    public final boolean addPhenotypeExperimentTokens;
    public byte[] d;
    public LogVerifierResultParcelable k;

    public LogEventParcelable(PlayLoggerContext context, LogEventMessage message, MessageProducer producer, boolean addPhenotypeExperimentTokens) {
        this.context = context;
        this.l = message;
        this.a = producer;
        this.addPhenotypeExperimentTokens = addPhenotypeExperimentTokens;
    }
}
