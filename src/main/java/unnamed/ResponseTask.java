/*
 * Completes a pending StatusListener from a server reply, with kind choosing how the reply is
 * read. Every branch parses the packet, reads r and requestId, and looks up the listener in
 * SessionState.statusListeners by requestId. An r of 0 calls onSuccess and a non-zero r calls
 * onError with r as the code. The branches differ in where the error text comes from, in whether
 * the listener is removed afterwards (kinds 2, 4 and 11), and in kind 3 ignoring non-zero codes
 * other than 1 and 2. A JSONException in any branch is printed and no listener is called.
 */
package unnamed;

import com.milatro.exception.MilatroError;
import com.milatro.listener.StatusListener;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;

public final class ResponseTask implements Runnable {
    /**
     * Selects the switch branch; any value outside 0 to 16 goes to the default branch.
     */
    public final int kind;
    /**
     * The reply packet. No parse happens in the constructor; each branch parses it itself before
     * reading r and requestId.
     */
    public final Packet response;

    @Override
    public final void run() {
        switch (this.kind) {
            // The error text is the fixed word Error, never taken from the reply. This branch
            // leaves the listener in the map after either outcome.
            case 0: {
                this.response.parseJson();
                try {
                    int r = this.response.getInteger("r");
                    int requestId = this.response.getInteger("requestId");
                    // When no listener is registered for requestId, both outcomes become no-ops,
                    // though the reply is still parsed.
                    StatusListener statusListener = SessionState.statusListeners.get(requestId);
                    if (r == 0) {
                        if (statusListener != null) {
                            statusListener.onSuccess();
                        }
                    } else if (statusListener != null) {
                        // r is passed through unchanged as the code, so r = 4 gives onError(4,
                        // Error).
                        statusListener.onError(new MilatroError(r, "Error"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
            // Success never reads message. On failure, message is read with getString rather than
            // with an optStringOr default, so no fallback text is supplied.
            case 1: {
                this.response.parseJson();
                try {
                    int r = this.response.getInteger("r");
                    int requestId = this.response.getInteger("requestId");
                    StatusListener statusListener = SessionState.statusListeners.get(requestId);
                    if (r == 0) {
                        if (statusListener != null) {
                            statusListener.onSuccess();
                        }
                    } else {
                        String message = this.response.getString("message");
                        if (statusListener != null) {
                            statusListener.onError(new MilatroError(r, message));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
            // The null check comes before the r test here. After onSuccess or onError the entry is
            // removed, so a second reply with the same requestId finds nothing and does nothing.
            case 2: {
                this.response.parseJson();
                try {
                    int r = this.response.getInteger("r");
                    int requestId = this.response.getInteger("requestId");
                    // The map reference is kept so the same map can be read from and then removed
                    // from; the cast restores the StatusListener type.
                    ConcurrentHashMap statusListenerMap = SessionState.statusListeners;
                    StatusListener statusListener = (StatusListener) statusListenerMap.get(requestId);
                    if (statusListener != null) {
                        if (r == 0) {
                            statusListener.onSuccess();
                        } else {
                            statusListener.onError(new MilatroError(r, "Failed to send a custom message."));
                        }
                        // Removal happens only when a listener was found, so a reply for an
                        // unknown requestId leaves the map unchanged.
                        statusListenerMap.remove(requestId);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
            // Only r values 0, 1 and 2 reach the listener. For example, r = 2 gives onError(2)
            // with the answered-on-another-device text, while r = 5 calls nothing and leaves the
            // listener in the map.
            case 3: {
                this.response.parseJson();
                try {
                    int r = this.response.getInteger("r");
                    int requestId = this.response.getInteger("requestId");
                    StatusListener statusListener = SessionState.statusListeners.get(requestId);
                    if (statusListener != null) {
                        if (r == 0) {
                            statusListener.onSuccess();
                        } else if (r == 1) {
                            statusListener.onError(new MilatroError(r, "The call is not existence"));
                        } else if (r == 2) {
                            statusListener.onError(new MilatroError(r, "The call answered on another device"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
            // Same flow as kind 2: the listener is looked up, given the fixed DTMF failure text on
            // any non-zero r, and then removed. Here requestId is read before r.
            case 4: {
                this.response.parseJson();
                try {
                    int requestId = this.response.getInteger("requestId");
                    int r = this.response.getInteger("r");
                    ConcurrentHashMap statusListenerMap = SessionState.statusListeners;
                    StatusListener statusListener = (StatusListener) statusListenerMap.get(requestId);
                    if (statusListener != null) {
                        if (r == 0) {
                            statusListener.onSuccess();
                        } else {
                            statusListener.onError(new MilatroError(r, "Failed to send a DTMF"));
                        }
                        statusListenerMap.remove(requestId);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
            // Any non-zero r uses the fixed call-info failure text; the reply's own message is not
            // read.
            case 5: {
                this.response.parseJson();
                try {
                    int r = this.response.getInteger("r");
                    int requestId = this.response.getInteger("requestId");
                    StatusListener statusListener = SessionState.statusListeners.get(requestId);
                    if (r == 0) {
                        if (statusListener != null) {
                            statusListener.onSuccess();
                        }
                    } else if (statusListener != null) {
                        statusListener.onError(new MilatroError(r, "Failed to send call info."));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
            // The reply's message is used when present, with Error as the fallback; kinds 9, 10
            // and 12 follow this same path.
            case 6: {
                this.response.parseJson();
                try {
                    int r = this.response.getInteger("r");
                    int requestId = this.response.getInteger("requestId");
                    StatusListener statusListener = SessionState.statusListeners.get(requestId);
                    if (r == 0) {
                        if (statusListener != null) {
                            statusListener.onSuccess();
                        }
                    } else if (statusListener != null) {
                        // For example, a reply with r = 2 and no message gives onError(2, Error).
                        statusListener.onError(new MilatroError(r, this.response.optStringOr("message", "Error")));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
            // Any non-zero r uses the fixed hold/unhold failure text, whatever the reply contains.
            case 7: {
                this.response.parseJson();
                try {
                    int r = this.response.getInteger("r");
                    int requestId = this.response.getInteger("requestId");
                    StatusListener statusListener = SessionState.statusListeners.get(requestId);
                    if (r == 0) {
                        if (statusListener != null) {
                            statusListener.onSuccess();
                        }
                    } else if (statusListener != null) {
                        statusListener.onError(new MilatroError(r, "Failed to hold/unhold the call."));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
            // The reply's message is used first, with a send-message failure text as the fallback.
            case 8: {
                this.response.parseJson();
                try {
                    int r = this.response.getInteger("r");
                    int requestId = this.response.getInteger("requestId");
                    StatusListener statusListener = SessionState.statusListeners.get(requestId);
                    if (r == 0) {
                        if (statusListener != null) {
                            statusListener.onSuccess();
                        }
                    } else if (statusListener != null) {
                        statusListener.onError(new MilatroError(r, this.response.optStringOr("message", "Failed to send message")));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
            case 9: {
                this.response.parseJson();
                try {
                    int r = this.response.getInteger("r");
                    int requestId = this.response.getInteger("requestId");
                    StatusListener statusListener = SessionState.statusListeners.get(requestId);
                    if (r == 0) {
                        if (statusListener != null) {
                            statusListener.onSuccess();
                        }
                    } else if (statusListener != null) {
                        statusListener.onError(new MilatroError(r, this.response.optStringOr("message", "Error")));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
            case 10: {
                this.response.parseJson();
                try {
                    int r = this.response.getInteger("r");
                    int requestId = this.response.getInteger("requestId");
                    StatusListener statusListener = SessionState.statusListeners.get(requestId);
                    if (r == 0) {
                        if (statusListener != null) {
                            statusListener.onSuccess();
                        }
                    } else if (statusListener != null) {
                        statusListener.onError(new MilatroError(r, this.response.optStringOr("message", "Error")));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
            // A non-zero r is turned into fixed text by a table. Codes 1 to 6 each have their own
            // sentence, and any other code, negatives included, gives Unknown error. For example,
            // r = 3 calls onError(3, User not in call.) and r = 9 calls onError(9, Unknown
            // error.); either way the listener is then removed.
            case 11: {
                this.response.parseJson();
                try {
                    int r = this.response.getInteger("r");
                    int requestId = this.response.getInteger("requestId");
                    ConcurrentHashMap statusListenerMap = SessionState.statusListeners;
                    StatusListener statusListener = (StatusListener) statusListenerMap.get(requestId);
                    if (statusListener != null) {
                        if (r == 0) {
                            statusListener.onSuccess();
                        } else {
                            String msg = "Unknown error.";
                            switch (r) {
                                case 1:
                                    msg = "Call not found.";
                                    break;
                                case 2:
                                    msg = "User is null.";
                                    break;
                                case 3:
                                    msg = "User not in call.";
                                    break;
                                case 4:
                                    msg = "Json error";
                                    break;
                                case 5:
                                    msg = "User id is null";
                                    break;
                                case 6:
                                    msg = "This is not a call.";
                                    break;
                            }
                            statusListener.onError(new MilatroError(r, msg));
                        }
                        // Removal covers success and failure alike, but only for a listener that
                        // was found.
                        statusListenerMap.remove(requestId);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
            case 12: {
                this.response.parseJson();
                try {
                    int r = this.response.getInteger("r");
                    int requestId = this.response.getInteger("requestId");
                    StatusListener statusListener = SessionState.statusListeners.get(requestId);
                    if (r == 0) {
                        if (statusListener != null) {
                            statusListener.onSuccess();
                        }
                    } else if (statusListener != null) {
                        statusListener.onError(new MilatroError(r, this.response.optStringOr("message", "Error")));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
            // The reply's message is used first, with a video-track unpublish failure text as the
            // fallback.
            case 13: {
                this.response.parseJson();
                try {
                    int r = this.response.getInteger("r");
                    int requestId = this.response.getInteger("requestId");
                    StatusListener statusListener = SessionState.statusListeners.get(requestId);
                    if (r == 0) {
                        if (statusListener != null) {
                            statusListener.onSuccess();
                        }
                    } else if (statusListener != null) {
                        statusListener.onError(new MilatroError(r, this.response.optStringOr("message", "Failed to unpublish the video track")));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
            // Any non-zero r uses the fixed end-call failure text; the reply's message is not
            // read.
            case 14: {
                this.response.parseJson();
                try {
                    int r = this.response.getInteger("r");
                    int requestId = this.response.getInteger("requestId");
                    StatusListener statusListener = SessionState.statusListeners.get(requestId);
                    if (r == 0) {
                        if (statusListener != null) {
                            statusListener.onSuccess();
                        }
                    } else if (statusListener != null) {
                        statusListener.onError(new MilatroError(r, "Failed to end call"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
            // The reply's message is used first, with an unsubscribe failure text as the fallback.
            case 15: {
                this.response.parseJson();
                try {
                    int r = this.response.getInteger("r");
                    int requestId = this.response.getInteger("requestId");
                    StatusListener statusListener = SessionState.statusListeners.get(requestId);
                    if (r == 0) {
                        if (statusListener != null) {
                            statusListener.onSuccess();
                        }
                    } else if (statusListener != null) {
                        statusListener.onError(new MilatroError(r, this.response.optStringOr("message", "Failed to unsubscribe the video track")));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
            // As in kind 1, the error text is read with getString and has no fallback of its own.
            case 16: {
                this.response.parseJson();
                try {
                    int r = this.response.getInteger("r");
                    int requestId = this.response.getInteger("requestId");
                    StatusListener statusListener = SessionState.statusListeners.get(requestId);
                    if (r == 0) {
                        if (statusListener != null) {
                            statusListener.onSuccess();
                        }
                    } else if (statusListener != null) {
                        statusListener.onError(new MilatroError(r, this.response.getString("message")));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
            // Any kind without its own case, such as a negative value or 17, lands here. The
            // reply's message, or an empty string when it has none, becomes the error text.
            default: {
                this.response.parseJson();
                try {
                    int r = this.response.getInteger("r");
                    int requestId = this.response.getInteger("requestId");
                    StatusListener statusListener = SessionState.statusListeners.get(requestId);
                    if (r == 0) {
                        if (statusListener != null) {
                            statusListener.onSuccess();
                        }
                    } else if (statusListener != null) {
                        statusListener.onError(new MilatroError(r, this.response.optStringOr("message", "")));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }

    /**
     * Takes the packet first and the branch selector second. No client is held, since every branch
     * works only through SessionState.statusListeners.
     */
    public ResponseTask(Packet response, int kind) {
        this.kind = kind;
        this.response = response;
    }
}
