/*
 * Persists game state in libGDX Preferences, one preferences file per slot named "datagame_" plus
 * the slot number, holding the whole serialized state as Base64 text under the key "data".
 * saveRecord streams each data holder into a byte array in a fixed order and stores it. loadRecord
 * replays the same reads in the same order, gating later sections on PlayerData's data version. A
 * change to the order on one side must be mirrored on the other.
 */
package game.progress;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Base64Coder;
import com.badlogic.gdx.utils.StreamUtils;
import com.ss.core.util.GSaveAsFile;

import app.data.Achievements;
import app.data.EnergyData;
import app.data.OptionsData;
import app.data.PlayerData;
import ads.game.GameConfig.DebugLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class SaveManager
{
	/**
	 * Returns the decoded bytes, or null when the key is absent.
	 */
	public static byte[] loadSaveData(String path)
	{
		Preferences s = Gdx.app.getPreferences(path);
		String stringData = s.getString("data", null);
		if (stringData != null) {
			return Base64Coder.decode(stringData);
		}
		return null;
	}
	
	/**
	 * A missing save leaves in-memory state untouched. Version 0 stops after ProgressState,
	 * version 1 adds the first SaveSection part, and version 2 or higher reads the rest. An
	 * IOException is only printed, so sections read before the failure keep their loaded values.
	 */
	public static void loadRecord(int slot, LoadListener listener)
	{
		byte[] data = loadSaveData("datagame_"+slot);
		if (data == null) {
			return;
		}
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
		try
		{
			PlayerData.read(in);
			Achievements.read(in);
			OptionsData.read(in);
			ProgressState.readProgress(in);
			if (PlayerData.getDataVersion() >= 1) {
				SaveSection.readFirstPart(in);
			}
			if (PlayerData.getDataVersion() >= 2)
			{
				PlayerData.setPlayerName(in.readUTF());
				PlayerData.readDetails(in);
				Achievements.readExtra(in);
				SaveSection.readSecondPart(in);
				PlayerData.setSelectedIndex(in.readByte());
				PlayerData.setOptionEnabled(in.readBoolean());
				SaveSection.readThirdPart(in);
				SaveSection.readFourthPart(in);
				PlayerData.readRecords(in);
				SaveSection.readFifthPart(in);
				// Consumes the flag that saveRecord writes as true; its value is discarded.
				in.readBoolean();
				PlayerData.readExtras(in);
				EnergyData.read(in);
				GSaveAsFile.load();
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}finally {
			StreamUtils.closeQuietly(in);
		}
	}
	
	public static void storeSaveData(String path, byte[] data)
	{
		Preferences s = Gdx.app.getPreferences(path);

		s.putString("data", new String(Base64Coder.encode(data)));
		// flush writes the preferences to persistent storage; without it the change may stay only
		// in memory.
		s.flush();
	}
	
	/**
	 * Always writes the full layout that version-2 loading expects. On IOException nothing is
	 * stored, so the earlier save in that slot remains.
	 */
	public static void saveRecord(int slot, SaveListener listener)
	{
		String path = "datagame_"+slot;

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(out);
		try {
			PlayerData.write(data);
			Achievements.write(data);
			OptionsData.write(data);
			ProgressState.writeProgress(data);
			SaveSection.writeFirstPart(data);
			data.writeUTF(PlayerData.getPlayerName());
			PlayerData.writeDetails(data);

			Achievements.writeExtra(data);
			SaveSection.writeSecondPart(data);
			data.writeByte(PlayerData.getSelectedIndex());
			data.writeBoolean(PlayerData.isOptionEnabled());
			SaveSection.writeThirdPart(data);
			SaveSection.writeFourthPart(data);
			PlayerData.writeRecords(data);
			SaveSection.writeFifthPart(data);
			data.writeBoolean(true);
			PlayerData.writeExtras(data);
			EnergyData.write(data);
			GSaveAsFile.save();
			data.flush();

			storeSaveData(path, out.toByteArray());

		} catch (IOException e) {
			DebugLog.print("write record: " + slot + " error !");
			e.printStackTrace();
		} finally {
			StreamUtils.closeQuietly(data);
		}
		
	}

	public interface LoadListener{
		
	}
	
	public interface SaveListener{
		
	}

}
