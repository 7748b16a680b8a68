/*
 * Evolves integer weight vectors ("genes") for Version2 players through knockout tournaments.
 * Eight fixed 14-value seed vectors are averaged in random pairs and mutated to make 64 genes.
 * Those genes play rounds of 64, 32, 16 and then 8, and after each game the winner is taken from
 * the first line of winlog.txt. The eight finalists are then bred into the next population, and
 * their genes are printed at the end.
 */
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Random;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.AbstractPlayer;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.PuyoPuyo;

import solraNo.Version2;

public class Learning {
	
	/**
	 * Averages the two genes element by element using Java integer division, which truncates
	 * toward zero. For example, 5 and -2 give 1, and -5 and 2 give -1. The result has geneA's
	 * length, so geneB must be at least as long.
	 */
	static int[] crossover(int[] geneA, int[] geneB) {
		int[] geneC = new int[geneA.length];
		int ave = 0;
		for(int i=0; i < geneA.length; i++) {
			ave = (geneA[i]+geneB[i])/2;
			geneC[i]=ave;
		}
		return geneC;
	}

	/**
	 * Each element is replaced with roughly 5% chance by a uniform value from -127 to 128, because
	 * nextInt(256) yields 0..255. The array passed in is changed in place and also returned.
	 */
	static int[] mutate(int[] geneA) {
		for(int i=0; i < geneA.length; i++) {
			Random rand = new Random();
			if (rand.nextDouble() > 0.95){
				geneA[i] = -127+rand.nextInt(256);
			}
		}
		return geneA;
	}

	/**
	 * True only when every index of geneA holds the same value in geneB; the tournament uses it to
	 * skip a game between identical genes.
	 */
	static boolean areSame(int[] geneA, int[] geneB) {
		boolean tmp = true;
		for(int i=0; i < geneA.length; i++) {
			if (geneA[i]!=geneB[i])
				tmp = false;
		}
		return tmp;
	}

	public static void main(String[] args) throws IOException {

		int geneNum = 64;
		
		Random rand =  new Random();
		// These uniform 10-value rows are each replaced by a crossover result in the
		// initialization loop below.
		int[][] genes = new int[geneNum][10];//初期個体は一様分布
		for(int i=0;i<genes.length;i++){
			for(int j=0;j<genes[0].length;j++)
				genes[i][j] = -127+rand.nextInt(256);
		}

		// Eight seed weight vectors, each with 14 values; all initial genes are averages of two of
		// them.
		int[] a1 = {-77,-38,60,58,-18,12,67,-84,-70,18,61,-2,-84,8};
		int[] a2 = {-81,-30,63,43,-19,16,74,-83,-73,50,82,53,91,-24};
		int[] a3 = {-77,-38,60,58,-18,12,67,-84,-70,18,32,-24,87,108};
		int[] a4 = {-54,-38,60,63,-8,9,56,-83,-71,49,117,92,-105,16};
		int[] a5 = {-63,-30,61,63,-8,12,50,-84,-76,9,52,41,80,-77};
		int[] a6 = {-77,-46,62,55,-19,4,66,-82,-63,67,-127,123,32,15};
		int[] a7 = {-73,-54,60,70,-18,0,58,-83,-60,35,90,-7,-30,38};
		int[] a8 = {-63,-30,61,63,-8,12,50,-38,-76,9,-63,-61,115,33};
		int[][] tmpgenes = new int[][]{a1,a2,a3,a4,a5,a6,a7,a8};

		// initialization
		for(int i=0;i<genes.length;i++){
			// The two seed indices are drawn independently, so a gene may be one seed averaged
			// with itself. Crossover returns a new array, so mutation leaves the seeds untouched.
			rand = new Random();
			genes[i] = crossover(tmpgenes[rand.nextInt(8)], tmpgenes[rand.nextInt(8)]);
			genes[i] = mutate(genes[i]);
		}

		AbstractPlayer[] players = new AbstractPlayer[geneNum];
		// Holds the first line of winlog.txt as read after the most recent game.
		String text ="0";
		String file_name = "winlog.txt";
		AbstractPlayer[] best32, best16, best8;
		best32 = new AbstractPlayer[32];
		best16 = new AbstractPlayer[16];
		best8 = new AbstractPlayer[8];
		int[][] best32genes,best16genes,best8genes;
		best32genes = new int[32][10];
		best16genes = new int[16][10];
		best8genes = new int[8][10];
		
		// Runs a single generation; the genes bred at its end are not played again before the
		// final print.
		for(int time=0;time<1;time++){

			//64players
			for(int i=0;i<players.length;i++){
				players[i] = new Version2(genes[i]);
			}

			// 32players
			for(int i = 0;i < 32; i++){
				// Neighbouring genes 2i and 2i+1 form a pair; when they are identical, the first
				// one advances without a game.
				if(areSame(genes[2*i],genes[2*i+1])){
					best32[i] = players[2*i];
					best32genes[i] = genes[2*i];
				} else {

					// setPriority and offVisual are applied before puyoPuyo runs the game, and the
					// result file is read only after it returns.
					PuyoPuyo puyopuyo = new PuyoPuyo(players[2*i], players[2*i+1]);
					puyopuyo.setPriority(10);
					System.out.println("best32:"+i+"Game Started");
					puyopuyo.offVisual();
					puyopuyo.puyoPuyo();
					try{
						FileReader filereader = new FileReader(file_name);
						BufferedReader br = new BufferedReader(filereader);
						text=br.readLine();
						br.close();
					}catch(FileNotFoundException e){
						e.printStackTrace();
					}
					
					// A line of "1" keeps the first player of the pair; any other line keeps the
					// second.
					if(text.equals("1")){
						best32[i]=players[2*i];
						best32genes[i]=genes[2*i];
					}
					else {
						best32[i]=players[2*i+1];
						best32genes[i]=genes[2*i+1];
					}
				}
				// Prints the first ten values of this round's winner.
				for(int j=0;j<10;j++){
					System.out.println("best32");
					System.out.print(best32genes[i][j]+":");
				}
			}

			// 16players
			for(int i = 0;i < 16; i++){
				// Same pairing rule as the round of 32, applied to its winners: only unequal pairs
				// play.
				if(!areSame(best32genes[2*i],best32genes[2*i+1])){

					PuyoPuyo puyopuyo = new PuyoPuyo(best32[2*i], best32[2*i+1]);
					puyopuyo.setPriority(10);
					System.out.println("best16:"+i+"Game Started");
					puyopuyo.offVisual();
					puyopuyo.puyoPuyo();
					try{
						FileReader filereader = new FileReader(file_name);
						BufferedReader br = new BufferedReader(filereader);
						text=br.readLine();
						br.close();
					}catch(FileNotFoundException e){
						e.printStackTrace();
					}
					
					if(text.equals("1")){
						best16[i]=best32[2*i];
						best16genes[i]=best32genes[2*i];
					}
					else {
						best16[i]=best32[2*i+1];
						best16genes[i]=best32genes[2*i+1];
					}
					for(int j=0;j<10;j++){
						System.out.println("best16");
						System.out.print(best16genes[i][j]+":");
					}
				}else{
					best16[i] = best32[2*i];
					best16genes[i] = best32genes[2*i];
				}
			}

			// 8players
			for(int i = 0;i < 8; i++){
				// Final round: the 16 survivors are reduced to 8 in the same way.
				if(!areSame(best16genes[2*i],best16genes[2*i+1])){
					
					PuyoPuyo puyopuyo = new PuyoPuyo(best16[2*i], best16[2*i+1]);
					puyopuyo.setPriority(10);
					System.out.println("best8:"+i+"Game Started");
					puyopuyo.offVisual();
					puyopuyo.puyoPuyo();
					try{
						FileReader filereader = new FileReader(file_name);
						BufferedReader br = new BufferedReader(filereader);
						text=br.readLine();
						br.close();
					}catch(FileNotFoundException e){
						e.printStackTrace();
					}
					
					if(text.equals("1")){
						best8[i]=best16[2*i];
						best8genes[i]=best16genes[2*i];
					}else{
						best8[i]=best16[2*i+1];
						best8genes[i]=best16genes[2*i+1];
					}
					for(int j=0;j<10;j++){
						System.out.println("best8");
						System.out.print(best8genes[i][j]+":");
					}
				}else{
					best8[i] = best16[2*i];
					best8genes[i] = best16genes[2*i];
				}
			}
			// Rebuilds all 64 genes from random pairs of the eight finalists, using the same
			// crossover-then-mutate step as the initialization.
			for(int i=0;i<genes.length;i++){
				Random rand1 = new Random();
				genes[i] = crossover(best8genes[rand1.nextInt(8)], best8genes[rand1.nextInt(8)]);
				genes[i] = mutate(genes[i]);
			}
		}
		
		
		//final
		for(int i=0;i<8;i++){
			// Prints every value of each finalist, using the row length of best8genes[0].
			System.out.println(i+":");
			for(int j=0; j < best8genes[0].length; j++){
				System.out.print(best8genes[i][j]+",");
			}
		}
		

	}
}
