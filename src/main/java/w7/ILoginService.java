package w7;

/**
 * The login service a process registers with the call event dispatcher.
 */
public interface ILoginService {
}
