package w7;

/**
 * The push service a process registers with the call event dispatcher.
 */
public interface IPushService {
}
