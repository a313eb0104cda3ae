/*
 * Hands every packet to the client's executor, wrapped in an ExecuteTask, so the work runs off the
 * calling thread.
 */
package unnamed;

import app.common.ExecuteTask;
import com.milatro.MilatroClient;

public final class RequestExecutor extends MessageHandlerRegistry {

	public static final int DEFAULT_FLAGS = 0;

	@Override
	public final void handle(MilatroClient client, Packet request) {
		client.executor.execute(new ExecuteTask(13, request, client));
	}
}
