package w7;

/**
 * The media service a process registers with the call event dispatcher.
 */
public interface IMediaService {
}
