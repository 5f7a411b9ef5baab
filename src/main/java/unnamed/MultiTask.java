/*
 * Holds one of four target objects plus an integer selector and, when Guava invokes it as an
 * AsyncCallable, runs the work that selector picks and returns the outcome as a ListenableFuture.
 * Kinds 2 and 3 work on a UriFetcher: 2 chains a UriFetcherFunction onto the fetcher's uri future
 * on its executor, while 3 reads that uri after it has completed, fetches it on the calling thread
 * and passes recoverable IOExceptions to the fetcher's error handler. Kind 0 refreshes one
 * lifecycle component and loads another. Kind 1 builds validator parameters from embedded PEM
 * certificate lists and runs validation. Both fields are final and set once, so repeated calls on
 * one instance always take the same branch.
 */
package unnamed;

import android.net.Uri;

import com.google.android.apps.wifisetup.app.lifecycle.CertificateValidatorInitializerObserver;
import com.google.android.apps.wifisetup.app.lifecycle.MiscLifecycleObserver;

import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.FluentFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.io.IOException;
import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.ExecutionException;

/**
 * Runs one of several tasks, selected by {@code kind}, against {@code target}.
 */
public final class MultiTask implements AsyncCallable {

    /**
     * Selects which task {@link #call()} runs.
     */
    private final int kind;

    /**
     * Object the selected task operates on.
     */
    final Object target;

    /**
     * Stores the fetcher as target; the switch in call reads it only for kinds 2 and 3.
     */
    public MultiTask(UriFetcher delegate, int kind) {
        this.kind = kind;
        target = delegate;
    }

    /**
     * Stores the observer as target; only kind 0 reads it through this type.
     */
    public MultiTask(MiscLifecycleObserver delegate, int kind) {
        this.kind = kind;
        target = delegate;
    }

    /**
     * Stores the observer as target; only kind 1 reads it through this type, for its context,
     * certStore and certInitializer fields.
     */
    public MultiTask(CertificateValidatorInitializerObserver delegate, int kind) {
        this.kind = kind;
        target = delegate;
    }

    /**
     * Stores the future as target; call hands it back unchanged for every kind outside 0 to 3.
     */
    public MultiTask(ListenableFuture task, int kind) {
        this.kind = kind;
        target = task;
    }

    /**
     * The checked ExecutionException can only come from Futures.getDone in kind 3, which rethrows
     * a failure of the uri future. Exceptions thrown synchronously by kinds 0, 1 and 3 leave call
     * directly instead of being returned as failed futures.
     */
    @Override
    public ListenableFuture call() throws ExecutionException {
        // No check ties kind to the constructor used, so the pairing is kept only by callers.
        // Kinds 2 and 3 cast target to UriFetcher, 0 to MiscLifecycleObserver, 1 to
        // CertificateValidatorInitializerObserver, and any other value to ListenableFuture. A
        // mismatch surfaces here as a ClassCastException, not at construction.
        switch (kind) {
            // call does not block here; it returns a pending future, and the fetch logic waits
            // until the uri future completes.
            case 2:
                UriFetcher uriFetcher = (UriFetcher) target;

                // If uri fails or is cancelled, Guava's transformAsync fails the returned future
                // the same way and never runs the function tagged 6. FluentFuture.from only wraps
                // the result so callers get the fluent API.
                return FluentFuture
                        .from(Futures
                                .transformAsync(uriFetcher.uri,
                                        new UriFetcherFunction(uriFetcher, 6),
                                        uriFetcher.executor));
            // Kind 3 needs the uri future to have finished already, because getDone does not wait
            // for it.
            case 3:
                UriFetcher uriFetcher2 = (UriFetcher) target;
                // getDone throws IllegalStateException while uri is still pending,
                // ExecutionException if it failed, and CancellationException if it was cancelled.
                // None of these is caught here.
                Uri uri = (Uri) Futures.getDone(uriFetcher2.uri);

                try {
                    // fetch runs on the calling thread, and its result is wrapped in a future that
                    // is already complete. Only IOException is caught, so any other exception from
                    // fetch escapes call.
                    return Futures
                            .immediateFuture(uriFetcher2.fetch(uri));
                } catch (IOException e) {
                    // The check covers the exception and its direct cause only. A
                    // PermanentException thrown directly, or an IOException whose cause is one,
                    // ends in an immediately failed future carrying e. A PermanentException nested
                    // two levels deep goes to the handler. In that case the future from
                    // errorHandler.handle is chained into the function tagged 7 on the fetcher's
                    // executor.
                    BootstrapEventLogger logger = new BootstrapEventLogger(uriFetcher2);

                    // Permanent failures are not retried through the error handler.
                    return !(e instanceof PermanentException)
                            && !(e.getCause() instanceof PermanentException)
                            ? Futures.transformAsync(
                            uriFetcher2.errorHandler.handle(e, logger),
                            new UriFetcherFunction(uriFetcher2, 7),
                            uriFetcher2.executor)
                            : Futures.immediateFailedFuture(e);
                }
            case 0: {
                // The object from firstTaskRunner is cast to ObservableStatus and refreshed before
                // the CrlSource from secondTaskRunner is loaded. Both steps run synchronously, so
                // a failed cast or a thrown exception stops call before the second step runs.
                ObservableStatus prefsInitializer = (ObservableStatus) ((MiscLifecycleObserver) target).firstTaskRunner.get();
                prefsInitializer.refresh();

                ((CrlSource) ((MiscLifecycleObserver) target).secondTaskRunner.get()).load();

                // The completed Unit future only marks that both steps have finished and carries
                // no data.
                return Futures.immediateFuture(kotlin.Unit.INSTANCE);
            }
            case 1: {
                // This fixed supplier instance is passed as the first argument to runValidation.
                FalseSupplier kioskModeSupplier = FalseSupplier.INSTANCE;
                // The configuration is built fresh on every call from the observer's context. It
                // is not cached on this instance.
                ValidatorConfig certValidatorConfig =
                        new ValidatorConfig(((CertificateValidatorInitializerObserver) target).context);
                // The store and the validator are taken from the observer as they are at call time
                // and passed straight to runValidation.
                CrlSource crlSource = ((CertificateValidatorInitializerObserver) target).certStore;
                CertValidator certValidator = ((CertificateValidatorInitializerObserver) target).certInitializer;
                ValidatorSettings validatorSettings = new ValidatorSettings();
                int flags = ValidatorParams.flags;

                // The builder starts with three null arguments. The same builder later parses both
                // certificate lists and is passed into ValidatorParams, so the order of the two
                // parse calls is fixed.
                CertListBuilder normalCertLoader = new CertListBuilder((byte[]) null, (byte[]) null, (char[]) null);
                // Six PEM blocks are parsed here. The Set this call returns is not stored; only
                // the later single-certificate call supplies the set used in the parameters.
                normalCertLoader.parseCertificates(Arrays.asList(
                        "-----BEGIN CERTIFICATE-----\nMIIDxTCCAq2gAwIBAgIBAjANBgkqhkiG9w0BAQUFADB1MQswCQYDVQQGEwJVUzET\nMBEGA1UECAwKQ2FsaWZvcm5pYTEWMBQGA1UEBwwNTW91bnRhaW4gVmlldzETMBEG\nA1UECgwKR29vZ2xlIEluYzENMAsGA1UECwwEQ2FzdDEVMBMGA1UEAwwMQ2FzdCBS\nb290IENBMB4XDTE0MDQwMjE3MzQyNloXDTM0MDMyODE3MzQyNlowdTELMAkGA1UE\nBhMCVVMxEzARBgNVBAgMCkNhbGlmb3JuaWExFjAUBgNVBAcMDU1vdW50YWluIFZp\nZXcxEzARBgNVBAoMCkdvb2dsZSBJbmMxDTALBgNVBAsMBENhc3QxFTATBgNVBAMM\nDENhc3QgUm9vdCBDQTCCASIwDQYJKoZIhvcNAQEBBQADggEPADCCAQoCggEBALrZ\nZZ3aOdPBd/bU0K6PWAhoOUqV7XDP/XkIqarl6binLaBnR4qeyc9wswWHaRHscJiX\nw+bDw+u9xrA9/E/BXjif2s9zMAZbeTfBXoyHR5SaQZIq1pXEcVwnXQixgMaSvRvj\nQZeh7HWfVZ4+n48cx2VkB9OzlqEEn5HE3gp7bNnIwHgxoBlCqeiD48788c7CLiRG\nlQkZysBGsuUButdP87/2aa2ZBPqgBzkO5t9RRwfA5KlcS5TFL7OgMH/nlWuyrzIN\n8YzVbct7R6cIq8sno03PSlrxBdH4YsUQKnRpquZLlvub2GPkWGbTrYpu/3te+aVW\nHi2CMVvw4iTmQUofrhMCAwEAAaNgMF4wDwYDVR0TBAgwBgEB/wIBAjAdBgNVHQ4E\nFgQUfJoefd95VLzXzF7KmYZFeWV0KBkwHwYDVR0jBBgwFoAUfJoefd95VLzXzF7K\nmYZFeWV0KBkwCwYDVR0PBAQDAgEGMA0GCSqGSIb3DQEBBQUAA4IBAQCA9Fr7PSgZ\nUSDX1PsSl0pl8lg1kncwavHXtlEaf5rNx3sDQq1VagCv8OEGwr1reHXb/kERU0o5\nu5o6xlk0Lywz47LWXH/deOtxWznag5DFMeI/I+/a6ystd17ew0PSyWtZgsrV7fqh\nZFvL8Q0aYuGc6KcYcPBfF5b47Ybbrh3gzz5dLu4WbZUrPP2X8wVaJGhNObb45Fi6\n9eAmeFHFW11OCeVsR4t6Wi6JU+bMNlsmPPhyQwKC0ivN8NOj7BM+UtWDPQfcHUNl\nejMCAaPOt9ZgUTsJwiOKMv6YGWBik4XNNEbb1SMPedp3ACoCbYNYzgN3NeGjIJPC\nSqKkRhx1LB9N\n-----END CERTIFICATE-----\n",
                        "-----BEGIN CERTIFICATE-----\nMIIDyjCCArKgAwIBAgICAQYwDQYJKoZIhvcNAQELBQAwdzELMAkGA1UEBhMCVVMx\nEzARBgNVBAgMCkNhbGlmb3JuaWExFjAUBgNVBAcMDU1vdW50YWluIFZpZXcxEzAR\nBgNVBAoMCkdvb2dsZSBJbmMxDTALBgNVBAsMBEhvbWUxFzAVBgNVBAMMDlZvcmxv\nbiBSb290IENBMB4XDTE3MDgzMTIyNTA1NFoXDTM3MDgyNjIyNTA1NFowdzELMAkG\nA1UEBhMCVVMxEzARBgNVBAgMCkNhbGlmb3JuaWExFjAUBgNVBAcMDU1vdW50YWlu\nIFZpZXcxEzARBgNVBAoMCkdvb2dsZSBJbmMxDTALBgNVBAsMBEhvbWUxFzAVBgNV\nBAMMDlZvcmxvbiBSb290IENBMIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKC\nAQEAvZ0FB51BdGniu3AH3KbNCxwFHTF0W/PQOC37KwLfHwb1DkC2QUz7qxzSRDLk\n4BtqSMFmcQJWQZsfVz2gORSRvg7iJ/hW7nF3ylcDIm/TFiqYht3IFajKxC5cFack\nf6z79nbZ3xbALncez3wcLdQ/l5EGvfai/TTdyd/jpNOTqHiIiSIVeFMUQ+L0arbJ\nrzGGv6ZmJuu+kRgYNmniUm4fTRP3ES8PnbTFyU7+Le0SAI8Obs6kSQYzL2vyYDv6\nljUos853MJPoNcW+R3JS9F6eTyiO7LEOlEuR2+GTFzGDvsSgwuCrLYvZoC0H4hQB\nx7aDJmE/THKzMPGDcNaywcu9+QIDAQABo2AwXjAPBgNVHRMECDAGAQH/AgECMB0G\nA1UdDgQWBBQnSCTPEQVCQusWMAtT0cm+qOG7lTAfBgNVHSMEGDAWgBQnSCTPEQVC\nQusWMAtT0cm+qOG7lTALBgNVHQ8EBAMCAQYwDQYJKoZIhvcNAQELBQADggEBABek\nyPdDZRvZfwlbmFNiX+h+A+tJB4XG5m1FJ+tB5AaIJgTPPU/99IoUfQDwzSOjjqA4\nZo37NYDQkC3MtTAZu2vMm30cik8lN+fRWqggjdquqy/VAgyubF+aw3gPutbMUZrE\nu1jyKr/aOuKZ56AZy9phIsDJN+E3QOUNZZsCJpllPx85YjZgWYTvnxSbIyMo6Av6\ngoCWDL+D8vwQmeaLr53jugto+1IomyX1zPk26GSElhtRXRedzPyu5HKDyketjAjc\nlK5cwbvBq3YZ9KuB1AV2N2Vnhy0sLCUZtfTeQIwlgLrkdiEI9QKUNnYTrux2+37U\nEFDIkqvJTDUNVRUvQ48=\n-----END CERTIFICATE-----\n",
                        "-----BEGIN CERTIFICATE-----\nMIIDwzCCAqugAwIBAgIBATANBgkqhkiG9w0BAQUFADB8MQswCQYDVQQGEwJVUzET\nMBEGA1UECAwKQ2FsaWZvcm5pYTEWMBQGA1UEBwwNTW91bnRhaW4gVmlldzETMBEG\nA1UECgwKR29vZ2xlIEluYzESMBAGA1UECwwJR29vZ2xlIFRWMRcwFQYDVQQDDA5F\ndXJla2EgUm9vdCBDQTAeFw0xMjEyMTcyMjM5MzNaFw0zMjEyMTIyMjM5MzNaMHwx\nCzAJBgNVBAYTAlVTMRMwEQYDVQQIDApDYWxpZm9ybmlhMRYwFAYDVQQHDA1Nb3Vu\ndGFpbiBWaWV3MRMwEQYDVQQKDApHb29nbGUgSW5jMRIwEAYDVQQLDAlHb29nbGUg\nVFYxFzAVBgNVBAMMDkV1cmVrYSBSb290IENBMIIBIjANBgkqhkiG9w0BAQEFAAOC\nAQ8AMIIBCgKCAQEAuRHQ6hLcMuHfXDNrGXMdnZ7QOXa/pYQJpv1ubencjzZO6YgC\nvZ/06ET9TPWaAlZqRypjbFhFzHxmJNx5ecMqpLKLoPeitc0Gftu+7AyG8g0kYHSE\nyikjhALYp+078ewmR1TjsS3mZA/2csXpmFIXwPzyLCDIQPhHyTKeO5exi/WYJHBj\nZhnBUugEBT1fjbzYS693mG8feNG2UCdN5OwUaWcfWK+poBEmPJQyB3/X6Wkfrj9P\nY4qPidbyGXhcIY6xtlfYwOHufW7d8ToKavG6//mDL9y1pCAXYzbvyGIZzFbOsuox\niUt4WMG/AxOZ4BLyiKqblNrddnkXHjTRCsQHRQIDAQABo1AwTjAdBgNVHQ4EFgQU\nRE4qR1jYuUiR9k/OdKkdMpqNjekwHwYDVR0jBBgwFoAURE4qR1jYuUiR9k/OdKkd\nMpqNjekwDAYDVR0TBAUwAwEB/zANBgkqhkiG9w0BAQUFAAOCAQEAP8gmoG5cBUB5\noZipM95odIXurrccM1mwEd6f9E/T61EJfUd+blGF9FTNg5glsbqwV+yT2xLi7FFJ\nepZzm8iWbYWM0+E8+jLiWAx3bYcMNAGqMKl24MDn214b6RAwpOAJSSa5WM1aB+VQ\ndd6aO/ZTfrFTXkUnTxfjCDOyUAq79PwllyneQXUw+nc4qmWKc0/qEXvrfBdgJw68\nPnZS2IvtGvjrN7sR/a5wFwr+4K0Gsx9pinIEwsAzC9YvY0wzERS4YjaIxQNlARmj\n7wC7bw6S/zQcodYx0Fxen5l9x8q9fHIL9Fylfm4EqNKZLFEBFP6iSPB+voQNtNPi\n8w593ov1Mw==\n-----END CERTIFICATE-----\n",
                        "-----BEGIN CERTIFICATE-----\nMIIDhzCCAm+gAwIBAgIBATANBgkqhkiG9w0BAQUFADB8MQswCQYDVQQGEwJVUzET\nMBEGA1UECAwKQ2FsaWZvcm5pYTEWMBQGA1UEBwwNTW91bnRhaW4gVmlldzETMBEG\nA1UECgwKR29vZ2xlIEluYzESMBAGA1UECwwJR29vZ2xlIFRWMRcwFQYDVQQDDA5F\ndXJla2EgUm9vdCBDQTAeFw0xMjEyMTkwMDQ3MTJaFw0zMjEyMTQwMDQ3MTJaMH0x\nCzAJBgNVBAYTAlVTMRMwEQYDVQQIDApDYWxpZm9ybmlhMRYwFAYDVQQHDA1Nb3Vu\ndGFpbiBWaWV3MRMwEQYDVQQKDApHb29nbGUgSW5jMRIwEAYDVQQLDAlHb29nbGUg\nVFYxGDAWBgNVBAMMD0V1cmVrYSBHZW4xIElDQTCCASIwDQYJKoZIhvcNAQEBBQAD\nggEPADCCAQoCggEBALwigL2A9johADuudl41fz3DZFxVlIY0LwWHKM33aYwXs1Cn\nuIL638dDLdZ+q6BvtxNygKRHFcEgmVDN7BRiCVukmM3SQbY2Tv/oLjIwSoGoQqNs\nmzNuyrL1U2bgJ1OGGoUepzk/SneO+1RmZvtYVMBeOcf1UAYL4IrUzuFqVR+LFwDm\naaMn5gglaTwSnY0FLNYuojHetFJQ1iBJ3nGg+a0gQBLx3SXr1ea4NvTWj3/KQ9zX\nEFvmP1GKhbPz//YDLcsjT5ytGOeTBYysUpr3TOmZer5ufk0K48YcqZP6OqWRXRy9\nZuvMYNyGdMrP+JIcmH1X+mFHnquAt+RIgCqSxRsCAwEAAaMTMBEwDwYDVR0TBAgw\nBgEB/wIBATANBgkqhkiG9w0BAQUFAAOCAQEAi9Shsc9dzXtsSEpBH1MvGC0yRf+e\nq9NzPh8i1+r6AeZzAw8rxiW7pe7F9UXLJBIqrcJdBfR69cKbEBZa0QpzxRY5oBDK\n0WiFnvueJoOOWPN3oE7l25e+LQBf9ZTbsZ1la/3w0QRR38ySppktcfVN1SP+Mxyp\ntKvFvxq40YDvicniH5xMSDui+gIK3IQBiocC+1nup0wEfXSZh2olRK0WquxONRt8\ne4TJsT/hgnDlDefZbfqVtsXkHugRm9iy86T9E/ODT/cHFCC7IqWmj9a126l0eOKT\nDeUjLwUX4LKXZzRND5x2Q3umIUpWBfYqfPJ/EpSCJikH8AtsbHkUsHTVbA==\n-----END CERTIFICATE-----\n",
                        "-----BEGIN CERTIFICATE-----\nMIIFYDCCA0igAwIBAgIJAOj6GWMU0voYMA0GCSqGSIb3DQEBCwUAMBsxGTAXBgNV\nBAUTEGY5MjAwOWU4NTNiNmIwNDUwHhcNMTYwNTI2MTYyODUyWhcNMjYwNTI0MTYy\nODUyWjAbMRkwFwYDVQQFExBmOTIwMDllODUzYjZiMDQ1MIICIjANBgkqhkiG9w0B\nAQEFAAOCAg8AMIICCgKCAgEAr7bHgiuxpwHsK7Qui8xUFmOr75gvMsd/dTEDDJdS\nSxtf6An7xyqpRR90PL2abxM1dEqlXnf2tqw1Ne4Xwl5jlRfdnJLmN0pTy/4lj4/7\ntv0Sk3iiKkypnEUtR6WfMgH0QZfKHM1+di+y9TFRtv6y//0rb+T+W8a9nsNL/ggj\nnar86461qO0rOs2cXjp3kOG1FEJ5MVmFmBGtnrKpa73XpXyTqRxB/M0n1n/W9nGq\nC4FSYa04T6N5RIZGBN2z2MT5IKGbFlbC8UrW0DxW7AYImQQcHtGl/m00QLVWutHQ\noVJYnFPlXTcHYvASLu+RhhsbDmxMgJJ0mcDpvsC4PjvB+TxywElgS70vE0XmLD+O\nJtvsBslHZvPBKCOdT0MS+tgSOIfga+z1Z1g7+DVagf7quvmag8jfPioyKvxnK/Eg\nsTUVi2ghzq8wm27ud/mIM7AY2qEORR8Go3TVB4HzWQgpZrt3i5MIlCaY504LzSRi\nigHCzAPlHws+W0rB5N+er5/2pJKnfBSDiCiFAVtCLOZ7gLiMm0jhO2B6tUXHI/+M\nRPjy02i59lINMRRev56GKtcd9qO/0kUJWdZTdA2XoS82ixPvZtXQpUpuL12ab+9E\naDK8Z4RHJYYfCT3Q5vNAXaiWQ+8PTWm2QgBR/bkwSWc+NpUFgNPN9PvQi8WEg5Um\nAGMCAwEAAaOBpjCBozAdBgNVHQ4EFgQUNmHhAHyIBQlRi0RsR/8aTMnqTxIwHwYD\nVR0jBBgwFoAUNmHhAHyIBQlRi0RsR/8aTMnqTxIwDwYDVR0TAQH/BAUwAwEB/zAO\nBgNVHQ8BAf8EBAMCAYYwQAYDVR0fBDkwNzA1oDOgMYYvaHR0cHM6Ly9hbmRyb2lk\nLmdvb2dsZWFwaXMuY29tL2F0dGVzdGF0aW9uL2NybC8wDQYJKoZIhvcNAQELBQAD\nggIBACDIw41L3KlXG0aMiS//cqrG+EShHUGo8HNsw30W1kJtjn6UBwRM6jnmiwfB\nPb8VA91chb2vssAtX2zbTvqBJ9+LBPGCdw/E53Rbf86qhxKaiAHOjpvAy5Y3m00m\nqC0w/Zwvju1twb4vhLaJ5NkUJYsUS7rmJKHHBnETLi8GFqiEsqTWpG/6ibYCv7rY\nDBJDcR9W62BW9jfIoBQcxUCUJouMPH25lLNcDc1ssqvC2v7iUgI9LeoM1sNovqPm\nQUiG9rHli1vXxzCyaMTjwftkJLkf6724DFhuKug2jITV0QkXvaJWF4nUaHOTNA4u\nJU9WDvZLI1j83A+/xnAJUucIv/zGJ1AMH2boHqF8CY16LpsYgBt6tKxxWH00XcyD\nCdW2KlBCeqbQPcsFmWyWugxdcekhYsAWyoSf818NUsZdBWBaR/OukXrNLfkQ79Iy\nZohZbvabO/X+MVT3rriAoKc8oE2Uws6DF+60PV7/WIPjNvXySdqspImSN78mflxD\nqwLqRBYkA3I75qppLGG9rp7UCdRjxMl8ZDBld+7yvHVgt1cVzJx9xnyGCC23Uaic\nMDSXYrB4I4WHXPGjxhZuCuPBLTdOLU8YRvMYdEvYebWHMpvwGCF6bAx3JBpIeOQ1\nwDB5y0USicV3YgYGmi+NZfhA4URSh77Yd6uuJOJENRaNVTzk\n-----END CERTIFICATE-----\n",
                        "-----BEGIN CERTIFICATE-----\nMIICpzCCAhCgAwIBAgIJAP+U2d2fB8gMMA0GCSqGSIb3DQEBCwUAMGMxCzAJBgNV\nBAYTAlVTMRMwEQYDVQQIDApDYWxpZm9ybmlhMRYwFAYDVQQHDA1Nb3VudGFpbiBW\naWV3MRUwEwYDVQQKDAxHb29nbGUsIEluYy4xEDAOBgNVBAsMB0FuZHJvaWQwHhcN\nMTYwMTA0MTIzMTA4WhcNMzUxMjMwMTIzMTA4WjBjMQswCQYDVQQGEwJVUzETMBEG\nA1UECAwKQ2FsaWZvcm5pYTEWMBQGA1UEBwwNTW91bnRhaW4gVmlldzEVMBMGA1UE\nCgwMR29vZ2xlLCBJbmMuMRAwDgYDVQQLDAdBbmRyb2lkMIGfMA0GCSqGSIb3DQEB\nAQUAA4GNADCBiQKBgQCia63rbi5EYe/VDoLmt5TRdSMfd5tjkWP/96r/C3JHTsAs\nQ+wzfNes7UA+jCigZtX3hwszl94OuE4TQKuvpSe/lWmgMdsGUmX4RFlXYfC78hdL\nt0GAZMAoDo9Sd47b0ke2RekZyOmLw9vCkT/X11DEHTVm+Vfkl5YLCazOkjWFmwID\nAQABo2MwYTAdBgNVHQ4EFgQUKfrxrMxN0kyWQCd1trDpMuUH/i4wHwYDVR0jBBgw\nFoAUKfrxrMxN0kyWQCd1trDpMuUH/i4wDwYDVR0TAQH/BAUwAwEB/zAOBgNVHQ8B\nAf8EBAMCAoQwDQYJKoZIhvcNAQELBQADgYEAT3LzNlmNDsG5dFsxWfbwjSVJMJ6j\nHBwp0kUtILlNX2S06IDHeHqcOd6os/W/L3BfRxBcxebrTQaZYdKumgf/93y4q+uc\nDyQHXrF/unlx/U1bnt8Uqf7f7XzAiF343ZtkMlbVNZriE/mPzsF83O+kqrJVw4Op\nLvtc9mL1J1IXvmM=\n-----END CERTIFICATE-----\n"
                ));
                // A single PEM block is parsed by the same builder. The returned Set becomes the
                // second argument of ValidatorParams.
                Set checkRevocationStrList = normalCertLoader.parseCertificates(Arrays.asList(
                        "-----BEGIN CERTIFICATE-----\nMIIDzjCCAragAwIBAgICAJkwDQYJKoZIhvcNAQELBQAweTELMAkGA1UEBhMCVVMx\nEzARBgNVBAgMCkNhbGlmb3JuaWExFjAUBgNVBAcMDU1vdW50YWluIFZpZXcxEzAR\nBgNVBAoMCkdvb2dsZSBJbmMxDTALBgNVBAsMBENhc3QxGTAXBgNVBAMMEENhc3Qg\nQ1JMIFJvb3QgQ0EwHhcNMTYwODAxMjE0NzQ3WhcNMzYwNzI3MjE0NzQ3WjB5MQsw\nCQYDVQQGEwJVUzETMBEGA1UECAwKQ2FsaWZvcm5pYTEWMBQGA1UEBwwNTW91bnRh\naW4gVmlldzETMBEGA1UECgwKR29vZ2xlIEluYzENMAsGA1UECwwEQ2FzdDEZMBcG\nA1UEAwwQQ2FzdCBDUkwgUm9vdCBDQTCCASIwDQYJKoZIhvcNAQEBBQADggEPADCC\nAQoCggEBAMJ/wAkh02CJKLWWbv6mrf6u4GY1vZlu6JOFKbreRF2oa/zmzDfdHQ/P\nHjoyLH/gG8m7TDSpHJe1+G1CnE0GaqAtlVU/eB1cq+k6pgg7Wq/0q1N3FJprsjcu\nzW7qvCJdVlVz/b0DL1Ref4vBdDYaGB9k3r8IgEoSDElTuMc721/cWXcvuDoFiva3\nRyqbdGMIMRLme0TRwXzIh7hQY22f17o2U3JHX9xDQ+vXLhHRinqkA/Jq04jmp7id\ngbKwiCTIofqwqtsIZD6LKgdcWoIFmcLVylJ1Iaf6xaHarPf+0MdEdprra9O99Hox\npq0vWsQxOm3x3XtEgTfPE4Vdlq57lisCAwEAAaNgMF4wDwYDVR0TBAgwBgEB/wIB\nATAdBgNVHQ4EFgQUGmUStKm5tPyRDJ5n4FvZya1EHLkwHwYDVR0jBBgwFoAUGmUS\ntKm5tPyRDJ5n4FvZya1EHLkwCwYDVR0PBAQDAgIEMA0GCSqGSIb3DQEBCwUAA4IB\nAQCvX4vA98UmiLms9+xND3ar4nSaRDwz9nQ9BCpZdqIFJ8TjosjCr379vrnK6Vuo\nKs2nHg438W+EXqpCH7rwRLrbh2FokbsdXDrwjgIgdqpHmcdzDZAySrnj/RGLXb0i\nTQV1F2Gipk+wPVKOqsm0jQVaHDbBe4f3+OSBNifsNa65zhVH4RDJFmk6Io5jGDHM\nO1ZpxtQk3ZUlzzTmAK7hhx7uDBTcDYKBMR+PbdLA4XwS953KAuN2NkRTOodxfe0y\nTKSW5uUsxw23lsDzfeVYMvclJcATdtB2bHOrPRXNxeiFFZoCUulhQeJmAcVx5dvA\npbNMHqyTijVMTdpXIiQdOva9\n-----END CERTIFICATE-----\n"
                ));

                // The arguments are the fresh settings, the one-certificate set and the builder
                // that parsed both lists; the remaining five arguments are null.
                ValidatorParams checkRevocationValidatorParams = new ValidatorParams(
                        validatorSettings, checkRevocationStrList, normalCertLoader, null, null, null, null, null);

                // Validation runs synchronously, and call returns only after it finishes. The
                // parameters are wrapped in a new CertListBuilder through its one-argument
                // constructor rather than reusing normalCertLoader.
                CertValidationRunner.runValidation(
                        kioskModeSupplier,
                        certValidatorConfig,
                        crlSource,
                        certValidator,
                        new CertListBuilder(checkRevocationValidatorParams));

                // As in kind 0, the Unit future is already complete when returned, so callers see
                // no asynchronous work from this branch.
                return Futures.immediateFuture(kotlin.Unit.INSTANCE);
            }
            default:
                // Every kind outside 0 to 3 hands back target itself. This only works when the
                // ListenableFuture constructor was used; any other target fails the cast.
                return (ListenableFuture) target;
        }
    }
}
