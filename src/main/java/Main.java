import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Date;

import opennlp.tools.sentdetect.SentenceDetector;
import opennlp.tools.sentdetect.SentenceDetectorME;
import opennlp.tools.sentdetect.SentenceModel;

public class Main {
	static String myfile;	//fisier de intrare
	
	public static void main(String[] args) {
		if (args.length != 1){
			System.out.println("Rulare: java -jar SentenceSplitter.jar fisier-intrare");
			System.exit(1);
		}
		
		myfile = args[0];
		System.out.println("Fisier intrare: "+myfile);
		Main splitter = new Main();
		splitter.doTheShit();		
	}
	
	public void doTheShit(){
		try{
		    Date start = new Date();
		    
		    //initializare sentence detector
		    SentenceDetector sentenceDetector = null;
		    InputStream modelIn = null;
		    	try{
		    		// The model file is looked up relative to the working directory, so the
		    		// program must be started from the folder that holds en-sent.bin.
		    		modelIn = new FileInputStream("en-sent.bin");
		    		SentenceModel sentenceModel = new SentenceModel(modelIn);
		    		modelIn.close();
		    		sentenceDetector = new SentenceDetectorME(sentenceModel);
		    	}//try
		    	catch (IOException ioe){
		    		ioe.printStackTrace();
		    		throw ioe;
		    	}
		    	finally{
		    		if (modelIn != null){
		    			try{
		    				modelIn.close();
		    			} catch (IOException e){
		    				System.out.println("ERROR: " + e.getMessage());
		    				System.out.println("Unde e fisierul en-sent.bin? Sa fie langa jar!!!");
		    			}
		    		}//if
		    	}//finally		    
		    
			File fileDir = new File(myfile);
			// The input is decoded as UTF-8 and read one line at a time, so a sentence that spans
			// two lines is split at the line break.
			BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(fileDir), "UTF8"));
			Writer out =
				new BufferedWriter(new OutputStreamWriter(new FileOutputStream(myfile+".sentsplit"), "UTF-8"));
			
			String str;
			String [] sentences;
			int l = 0;//sa vad cate linii am citit
			int s = 0;//sa vad cate propozitii am scris
			
			while ((str = in.readLine()) != null) {//citeste text
				// If the model did not load, the error went to the outer catch before the files were opened.
				sentences = sentenceDetector.sentDetect(str);//propozitiile din linia citita
				l++;
				for (String sentence : sentences){//pt fiecare propozitie
					// Each sentence is written on its own line, ended by "\r\n".
					out.write(sentence+"\r\n");//scrie in fisier rand pe rand
					s++;
				}//for
				
				// Progress is printed every 10000 input lines.
				if (l%10000 == 0){
					System.out.println("Read "+l+" lines, written "+s+" sentences.");
				}
			}//while
			
			System.out.println("DONE. Read "+l+" lines, written "+s+" sentences in total.");
		    Date stop = new Date();
		    // Integer division drops the fraction, so 2500 ms prints as 2 s.
		    System.out.println("Time : " + ((stop.getTime()-start.getTime()) / 1000) + " s.");
		    in.close();
		    out.close();
			
		} catch(Exception ex){
		    System.out.println("ERROR: " + ex.getMessage());
		    System.exit(1);
		}		
	}//doTheShit
}//class Main
